/*
 * Binds a ConstraintLayout holding a heading, a FlatButton and two more TextViews to typed fields.
 * inflate creates the tree and routes it through bind. bind looks the children up in order and
 * throws on the first one absent. container is the root view itself, not a child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.FlatButton;

public final class LabelledButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlatButton clickButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView fieldText;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView infoText;

  /**
   * The parameter order (heading, button, field, info, container) differs from the field
   * declarations. headingText, fieldText and infoText are all TextViews, so their positions must
   * match the call in bind.
   */
  private LabelledButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headingText,
      @NonNull FlatButton clickButton, @NonNull TextView fieldText, @NonNull TextView infoText,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.clickButton = clickButton;
    this.container = container;
    this.fieldText = fieldText;
    this.headingText = headingText;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelledButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. addView attaches the view
    // when attachToParent is true, and a non-null parent is then required.
    View root = inflater.inflate(2131558457, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelledButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID labelled_heading fills headingText; the field name does not repeat the ID.
      id = R.id.labelled_heading;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.click_button;
      FlatButton clickButton = ViewBindings.findChildViewById(rootView, id);
      if (clickButton == null) {
        break missingId;
      }

      id = R.id.field_text;
      TextView fieldText = ViewBindings.findChildViewById(rootView, id);
      if (fieldText == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The cast happens after all four lookups succeed, so missing children are reported before a
      // wrong root type raises ClassCastException.
      ConstraintLayout container_ = (ConstraintLayout) rootView;

      return new LabelledButtonBinding((ConstraintLayout) rootView, headingText, clickButton,
          fieldText, infoText, container_);
    }
    // id names the first of labelled_heading, click_button, field_text or info_text that was not
    // found; its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
