/*
 * Holds the views of the password_form layout: an app bar, an EditTextView, a PasswordTextView and
 * a FlatButton inside a LinearLayout root. inflate builds the tree, optionally attaches it to a
 * parent, and passes it to bind. bind looks up the four children by id and returns the holder. If
 * one is absent, bind throws a NullPointerException naming that id. contentLayout is the same
 * object as the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.components.ComponentSecondaryAppBar;
import com.alnolia.ssa.presentation.views.shared.EditTextView;
import com.alnolia.ssa.presentation.views.shared.FlatButton;
import com.alnolia.ssa.presentation.views.shared.PasswordTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PasswordFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComponentSecondaryAppBar appBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FlatButton flatButton;

  @NonNull
  public final EditTextView editText;

  @NonNull
  public final PasswordTextView passwordField;

  /**
   * Arguments arrive in bind's lookup order, not the field order; the types differ, so a swap
   * would not compile.
   */
  private PasswordFormBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull EditTextView editText,
      @NonNull PasswordTextView passwordField, @NonNull FlatButton flatButton,
      @NonNull ComponentSecondaryAppBar appBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.flatButton = flatButton;
    this.editText = editText;
    this.passwordField = passwordField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; addView does the attaching, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.password_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a LinearLayout fails with
      // ClassCastException before any child is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The field editText is found under text_field. Renaming that id in the layout requires
      // changing it here.
      id = R.id.text_field;
      EditTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.password_field;
      PasswordTextView passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.flat_button;
      FlatButton flatButton = ViewBindings.findChildViewById(rootView, id);
      if (flatButton == null) {
        break missingId;
      }

      // The app bar is found under password_app_bar rather than a shared app bar id.
      id = R.id.password_app_bar;
      ComponentSecondaryAppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      return new PasswordFormBinding((LinearLayout) rootView, contentLayout, editText,
          passwordField, flatButton, appBar);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
