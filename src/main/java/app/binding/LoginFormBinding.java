/*
 * Binds a login screen's view tree to typed fields: two EditTextViews, two Buttons, a FlatButton,
 * a header TextView, a ComponentMyidInfo, a ScrollView and a nested ConstraintLayout. inflate
 * creates the tree and always passes it through bind. bind finds each child by ID in a fixed order
 * and throws naming the first one absent. formLayout is the root view itself. content is a
 * separate ConstraintLayout found by ID beneath it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.login.ComponentMyidInfo;
import com.alnolia.ssa.presentation.views.shared.EditTextView;
import com.alnolia.ssa.presentation.views.shared.FlatButton;

public final class LoginFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final EditTextView editField;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final TextView loginHeader;

  /**
   * Despite its name, this field is a Button, and bind fills it from the ID login_message.
   */
  @NonNull
  public final Button messageText;

  @NonNull
  public final ComponentMyidInfo myidInfo;

  @NonNull
  public final EditTextView passwordField;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final FlatButton submitButton;

  /**
   * Several parameters share types: two EditTextViews, two Buttons and two ConstraintLayouts.
   * Their order here must match the call in bind, because a swap compiles but attaches the wrong
   * view.
   */
  private LoginFormBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull EditTextView editField, @NonNull Button messageText,
      @NonNull ConstraintLayout formLayout, @NonNull TextView loginHeader,
      @NonNull ComponentMyidInfo myidInfo, @NonNull EditTextView passwordField,
      @NonNull ScrollView scrollView, @NonNull Button secondaryButton,
      @NonNull FlatButton submitButton) {
    this.rootView = rootView;
    this.content = content;
    this.editField = editField;
    this.messageText = messageText;
    this.formLayout = formLayout;
    this.loginHeader = loginHeader;
    this.myidInfo = myidInfo;
    this.passwordField = passwordField;
    this.scrollView = scrollView;
    this.secondaryButton = secondaryButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from it without
    // attaching. The explicit addView then needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(2131558542, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content is looked up under the ID content among the root's descendants, so it is a
      // different ConstraintLayout from the root held by formLayout.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit_field;
      EditTextView editField = ViewBindings.findChildViewById(rootView, id);
      if (editField == null) {
        break missingId;
      }

      id = R.id.login_message;
      Button messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast only after content, edit_field and login_message are found. Those three
      // are reported as missing before a wrong root type raises ClassCastException, while later
      // lookups are checked only after the cast succeeds.
      ConstraintLayout formLayout = (ConstraintLayout) rootView;

      id = R.id.login_header;
      TextView loginHeader = ViewBindings.findChildViewById(rootView, id);
      if (loginHeader == null) {
        break missingId;
      }

      // The view under myid_info_component is assigned to ComponentMyidInfo, so it must be of that
      // type.
      id = R.id.myid_info_component;
      ComponentMyidInfo myidInfo = ViewBindings.findChildViewById(rootView, id);
      if (myidInfo == null) {
        break missingId;
      }

      id = R.id.password_field;
      EditTextView passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      FlatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. editField precedes
      // messageText, and the two root-derived ConstraintLayouts go first and fifth.
      return new LoginFormBinding((ConstraintLayout) rootView, content, editField, messageText,
          formLayout, loginHeader, myidInfo, passwordField, scrollView, secondaryButton,
          submitButton);
    }
    // id holds the first of the nine IDs whose lookup returned null; its resource name becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
