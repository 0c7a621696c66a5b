/*
 * Binds a ConstraintLayout tree with a dismiss ImageButton, a header layout, four TextViews, a
 * FlatButton, a NestedScrollView, an EditText and a TermsAndConditionsComponent to typed fields.
 * inflate creates the tree and passes it to bind. bind finds the ten children by ID in a fixed
 * order and throws naming the first one absent. content is the root view itself, while
 * headerLayout is a separate nested ConstraintLayout found by ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.FlatButton;
import com.alnolia.ssa.presentation.views.shared.TermsAndConditionsComponent;

public final class TermsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlatButton actionButton;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageButton dismissButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TermsAndConditionsComponent tnc;

  /**
   * Four parameters are TextViews and three are ConstraintLayouts. The call in bind must list them
   * in this exact order, because a swap would compile but attach the wrong views.
   */
  private TermsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton dismissButton, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ConstraintLayout content, @NonNull TextView bodyText,
      @NonNull TextView footerText, @NonNull FlatButton actionButton,
      @NonNull NestedScrollView scroller, @NonNull EditText editText,
      @NonNull TermsAndConditionsComponent tnc) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bodyText = bodyText;
    this.content = content;
    this.dismissButton = dismissButton;
    this.editText = editText;
    this.footerText = footerText;
    this.headerLayout = headerLayout;
    this.scroller = scroller;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.tnc = tnc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView runs when attachToParent is true, and a
    // non-null parent is required then.
    View root = inflater.inflate(2131558543, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dismiss_button is looked up first, so when several children are missing it is the one
      // reported if absent.
      id = R.id.dismiss_button;
      ImageButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      // header_layout is a ConstraintLayout found beneath the root, so it is a different view from
      // the root cast to content below.
      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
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

      // The root is cast after the first four lookups and before the last six. A root that is not
      // a ConstraintLayout raises ClassCastException only once dismiss_button, header_layout,
      // title_text and subtitle_text are found.
      ConstraintLayout content_ = (ConstraintLayout) rootView;

      id = R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The ID terms_action_button fills actionButton, whose field name drops the terms_ prefix.
      id = R.id.terms_action_button;
      FlatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The view under scroller must be an androidx NestedScrollView, not a platform ScrollView,
      // for this assignment to succeed.
      id = R.id.scroller;
      NestedScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tnc;
      TermsAndConditionsComponent tnc = ViewBindings.findChildViewById(rootView, id);
      if (tnc == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and content. The other ten arguments follow the
      // constructor's order, with the ConstraintLayouts at positions one, three and six.
      return new TermsDialogBinding((ConstraintLayout) rootView, dismissButton, headerLayout,
          titleText, subtitleText, content_, bodyText, footerText, actionButton, scroller,
          editText, tnc);
    }
    // id holds whichever of the ten IDs failed first; its resource name becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
