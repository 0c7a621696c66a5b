/*
 * Binds a ConstraintLayout holding five TextViews (age, date of birth, heading, location, name) to
 * typed fields. inflate creates the tree and passes it to bind. bind finds all five by ID in a
 * fixed order and throws on the first one missing. The content field is the root view itself.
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

public final class FiveLabelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView dobText;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView nameText;

  /**
   * content is the last parameter though declared second among the fields. The five TextView
   * parameters sit side by side, so their order must match the call in bind or values would land
   * in the wrong fields without a compile error.
   */
  private FiveLabelsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ageText,
      @NonNull TextView dobText, @NonNull TextView headingText, @NonNull TextView locationText,
      @NonNull TextView nameText, @NonNull ConstraintLayout content) {
    this.rootView = rootView;
    this.ageText = ageText;
    this.content = content;
    this.dobText = dobText;
    this.headingText = headingText;
    this.locationText = locationText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiveLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params because attachToRoot is false. attachToParent true
    // then triggers addView, which needs a non-null parent.
    View root = inflater.inflate(2131558455, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiveLabelsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run age, dob, heading, location, name. With age_text present and both dob_text and
      // name_text missing, id stops at dob_text and only that ID is reported.
      id = R.id.age_text;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.dob_text;
      TextView dobText = ViewBindings.findChildViewById(rootView, id);
      if (dobText == null) {
        break missingId;
      }

      id = R.id.heading_text;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so missing children are reported
      // before a wrong root type would raise ClassCastException.
      ConstraintLayout content_ = (ConstraintLayout) rootView;

      // The root cast is repeated for rootView, so rootView and content hold the same view.
      return new FiveLabelsBinding((ConstraintLayout) rootView, ageText, dobText, headingText,
          locationText, nameText, content_);
    }
    // Reached only via break; the resource name of the failed ID forms the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
