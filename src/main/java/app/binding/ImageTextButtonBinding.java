/*
 * Binds a ConstraintLayout root with an ImageView, four TextViews and a Button to final fields.
 * inflate creates the tree from a layout resource, attaches it to the parent only on request, and
 * delegates to bind. bind checks six child IDs in a fixed order (image, text1, text2, text3,
 * button, text4) and stops at the first null, so only that ID appears in the thrown message even
 * if later ones are missing too.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as root; both come from casting rootView in bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView text4;

  private ImageTextButtonBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layout,
      @NonNull ImageView image, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull Button button, @NonNull TextView text4) {
    this.root = root;
    this.layout = layout;
    this.image = image;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.button = button;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558567, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextButtonBinding bind(@NonNull View rootView) {
    // The ID is set before each lookup so the error names the first missing view.
    int id;
    // A break out of this labelled block skips the constructor call and lands on the throw below,
    // so the block ends either in a return or an exception.
    missingId: {
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = 2131362994;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362996;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131362998;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131363187;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131363365;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131363366;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // Argument order must match the constructor: root, layout, image, text1, text2, text3,
      // button, text4; the TextView arguments share a type, so swapping two of them would still
      // compile.
      return new ImageTextButtonBinding((ConstraintLayout) rootView, layout, image, text1, text2,
          text3, button, text4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
