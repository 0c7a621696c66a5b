/*
 * Binds a ConstraintLayout root to a background ImageView, a CameraSourcePreview, a
 * FlatWhiteButton and a TextView, and exposes the root a second time as container. inflate creates
 * the root from a layout resource and passes it to bind. bind checks each ID in sequence and
 * throws with the first missing one's resource name; otherwise it builds the binding with all
 * children.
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
import com.alnolia.ssa.presentation.views.shared.FlatWhiteButton;

public final class CameraPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FlatWhiteButton button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final CameraSourcePreview preview;

  /**
   * rootView and container receive the same object from bind, so changes through either field
   * affect one view.
   */
  private CameraPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull CameraSourcePreview preview, @NonNull FlatWhiteButton button,
      @NonNull ConstraintLayout container, @NonNull TextView label) {
    this.rootView = rootView;
    this.background = background;
    this.preview = preview;
    this.button = button;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate keeps parent's layout parameters for the root. The following addView
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558575, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraPreviewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups run background, preview, button, then label. For example, a found background with no
    // preview leaves id at 2131362239, so the later IDs are never checked.
    missingId: {
      id = 2131362198;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = 2131362239;
      CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = 2131362453;
      FlatWhiteButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // container is not looked up by ID but is the root cast again. A root of the wrong type
      // therefore fails with ClassCastException rather than the missing-ID message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131363128;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new CameraPreviewBinding((ConstraintLayout) rootView, background, preview, button,
          container, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
