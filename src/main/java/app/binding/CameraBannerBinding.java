/*
 * Binds a ConstraintLayout root to an ImageView, a CameraSourcePreview and a TextView found
 * beneath it. inflate creates the root from a layout resource and delegates to bind. bind looks up
 * each child by ID and stops at the first absent one, throwing with its resource name; otherwise
 * it casts the root and builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.presentation.views.shared.CameraSourcePreview;

public final class CameraBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final CameraSourcePreview preview;

  /**
   * Parameters arrive in image, preview, label order rather than field order, and bind passes them
   * the same way.
   */
  private CameraBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull CameraSourcePreview preview, @NonNull TextView label) {
    this.rootView = rootView;
    this.image = image;
    this.preview = preview;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent shape the root's layout parameters
    // without adding it. The manual addView below then requires parent to be non-null.
    View root = inflater.inflate(2131558577, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraBannerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // For example, if the ImageView is found but the preview is not, id still holds 2131362151
    // when the block is left, and that name is reported.
    missingId: {
      id = 2131362054;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362151;
      CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = 2131363366;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, before any
      // binding is built.
      return new CameraBannerBinding((ConstraintLayout) rootView, image, preview, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
