/*
 * Binds a ConstraintLayout with a FlatButton, a title and message TextView, and a Button to typed
 * fields. inflate creates the tree and hands it to bind. bind resolves the children by ID and
 * throws naming the first one it cannot find. confirmLayout is the root view itself, so it and
 * getRoot() are one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.FlatButton;

public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlatButton closeButton;

  @NonNull
  public final ConstraintLayout confirmLayout;

  @NonNull
  public final TextView confirmMessage;

  @NonNull
  public final TextView confirmTitle;

  @NonNull
  public final Button okButton;

  /**
   * confirmMessage and confirmTitle are adjacent TextView parameters, so their order must match
   * the call in bind or they would be bound the wrong way round without a compile error.
   */
  private ConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlatButton closeButton, @NonNull ConstraintLayout confirmLayout,
      @NonNull TextView confirmMessage, @NonNull TextView confirmTitle, @NonNull Button okButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmLayout = confirmLayout;
    this.confirmMessage = confirmMessage;
    this.confirmTitle = confirmTitle;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the layout params. The explicit addView
    // below attaches the view only on request and requires a non-null parent then.
    View root = inflater.inflate(2131558544, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // close_button is checked before the root is cast, so a missing close button is reported as
      // a NullPointerException even if the root is also the wrong type.
      id = R.id.close_button;
      FlatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast comes after the first lookup and before the rest. A non-ConstraintLayout root
      // throws ClassCastException here, once close_button has been found.
      ConstraintLayout confirmLayout = (ConstraintLayout) rootView;

      id = R.id.confirm_message;
      TextView confirmMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmMessage == null) {
        break missingId;
      }

      id = R.id.confirm_title;
      TextView confirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitle == null) {
        break missingId;
      }

      // okButton is typed as android.widget.Button while closeButton is a FlatButton, so each ID
      // must point at a view of its own matching type.
      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new ConfirmDialogBinding((ConstraintLayout) rootView, closeButton, confirmLayout,
          confirmMessage, confirmTitle, okButton);
    }
    // The ID left in id by the failing step is resolved to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
