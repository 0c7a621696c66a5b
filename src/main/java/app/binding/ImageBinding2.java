/*
 * Binds a ConstraintLayout root and one ImageView inside it to final fields. inflate creates the
 * tree from a layout resource, adds it to the parent only when attachToParent is true, and passes
 * it to bind, which resolves the single image ID or throws a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds the same object as root under a second name.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView image;

  private ImageBinding2(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layout,
      @NonNull ImageView image) {
    this.root = root;
    this.layout = layout;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558477, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageBinding2 bind(@NonNull View rootView) {
    // The ID is set before each lookup so the error names the first missing view.
    int id;
    missingId: {
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = 2131362883;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ImageBinding2((ConstraintLayout) rootView, layout, image);
    }
    // Reached only by break, so id still holds the lookup that failed; getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
