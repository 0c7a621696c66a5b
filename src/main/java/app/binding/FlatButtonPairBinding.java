/*
 * Holds the views of the flat_button_pair layout: two FlatButton instances and their two labels,
 * under a ConstraintLayout root. inflate builds the tree, optionally attaches it to a parent, and
 * passes it to bind. bind looks up the four children by id and returns the holder. If one is
 * absent, bind throws a NullPointerException naming that child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.FlatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlatButtonPairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlatButton firstButton;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final FlatButton secondButton;

  private FlatButtonPairBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlatButton firstButton, @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull FlatButton secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlatButtonPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate matching layout params. Attaching is
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.flat_button_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlatButtonPairBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup and read after the block. When several views are
    // absent, the message therefore names the first in this order: first_button,
    // first_button_label, second_button_label, second_button.
    missingId: {
      id = R.id.first_button;
      // The generic result is cast to the declared type, so a view with this id but another class
      // throws ClassCastException instead of being reported missing.
      FlatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.first_button_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_button_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.second_button;
      FlatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      return new FlatButtonPairBinding((ConstraintLayout) rootView, firstButton, firstLabel,
          secondLabel, secondButton);
    }
    // getResourceName turns the int id into its package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
