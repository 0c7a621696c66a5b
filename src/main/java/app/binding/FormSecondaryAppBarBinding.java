/*
 * Holds the views of the form_secondary_app_bar layout, whose LinearLayout root contains an app
 * bar, an image, two labelled EditTextView inputs, a title and subtitle, and a FlatButton. inflate
 * builds the tree, optionally attaches it to a parent, and passes it to bind. bind looks up nine
 * children by id in a fixed order and returns the holder. Otherwise it throws a
 * NullPointerException naming the first id it could not find. contentLayout and getRoot() both
 * refer to the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.components.ComponentSecondaryAppBar;
import com.alnolia.ssa.presentation.views.shared.EditTextView;
import com.alnolia.ssa.presentation.views.shared.FlatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormSecondaryAppBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComponentSecondaryAppBar appBar;

  @NonNull
  public final FlatButton flatButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditTextView firstEditText;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditTextView secondEditText;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Parameters follow bind's lookup order, not the field order. Several share a type (two
   * EditTextView, four TextView), so swapping two of them here or in bind would still compile but
   * wire the wrong views.
   */
  private FormSecondaryAppBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull EditTextView firstEditText,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull EditTextView secondEditText, @NonNull ConstraintLayout layoutContainer,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull FlatButton flatButton, @NonNull ComponentSecondaryAppBar appBar,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.flatButton = flatButton;
    this.imageView = imageView;
    this.firstEditText = firstEditText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.contentLayout = contentLayout;
    this.secondEditText = secondEditText;
    this.layoutContainer = layoutContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormSecondaryAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches when asked, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.form_secondary_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormSecondaryAppBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on failure the message names the view being searched for, and
    // no later lookup runs.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.first_edit_text;
      EditTextView firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.second_edit_text;
      EditTextView secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.layout_container;
      // The result is cast to ConstraintLayout. A view with this id but another class throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.flat_button;
      FlatButton flatButton = ViewBindings.findChildViewById(rootView, id);
      if (flatButton == null) {
        break missingId;
      }

      id = R.id.app_bar;
      ComponentSecondaryAppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root doubles as contentLayout. This cast runs only after all nine lookups succeed, so
      // missing children are reported before a root of the wrong type surfaces.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new FormSecondaryAppBarBinding((LinearLayout) rootView, imageView, firstEditText,
          firstLabel, secondLabel, secondEditText, layoutContainer, titleText, subtitleText,
          flatButton, appBar, contentLayout);
    }
    // Resolves the failed id to its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
