/*
 * Binds a ConstraintLayout holding an image, a title text, a CameraSourcePreview and a status text
 * to typed fields. inflate creates the view tree and passes it to bind. bind finds each child by
 * ID in order and stops at the first absence with an exception naming it. cameraContentLayout is
 * the root itself, not a nested child.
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

import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.CameraSourcePreview;

public final class CameraStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cameraContentLayout;

  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final CameraSourcePreview cameraPreview;

  @NonNull
  public final TextView cameraStatus;

  @NonNull
  public final TextView cameraTitleText;

  /**
   * The parameter order (content, image, title, preview, status) differs from the order the fields
   * are declared in. Two parameters are TextViews, so swapping them at a call site would compile
   * but attach the wrong views.
   */
  private CameraStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cameraContentLayout, @NonNull ImageView cameraImage,
      @NonNull TextView cameraTitleText, @NonNull CameraSourcePreview cameraPreview,
      @NonNull TextView cameraStatus) {
    this.rootView = rootView;
    this.cameraContentLayout = cameraContentLayout;
    this.cameraImage = cameraImage;
    this.cameraPreview = cameraPreview;
    this.cameraStatus = cameraStatus;
    this.cameraTitleText = cameraTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is a separate addView call that runs when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(2131558460, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any child is searched, so a wrong root type surfaces as
      // ClassCastException ahead of any missing-ID report.
      ConstraintLayout cameraContentLayout_ = (ConstraintLayout) rootView;

      // The ID camera_status_image fills the field cameraImage, and camera_status_preview later
      // fills cameraPreview; the field names do not follow the IDs.
      id = R.id.camera_status_image;
      ImageView cameraImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraImage == null) {
        break missingId;
      }

      id = R.id.camera_title_text;
      TextView cameraTitleText = ViewBindings.findChildViewById(rootView, id);
      if (cameraTitleText == null) {
        break missingId;
      }

      id = R.id.camera_status_preview;
      CameraSourcePreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.camera_status;
      TextView cameraStatus = ViewBindings.findChildViewById(rootView, id);
      if (cameraStatus == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with cameraTitleText third and cameraStatus
      // last. Both are TextViews, so exchanging them would go unnoticed by the compiler.
      return new CameraStatusBinding((ConstraintLayout) rootView, cameraContentLayout_, cameraImage,
          cameraTitleText, cameraPreview, cameraStatus);
    }
    // id holds the first missing of the four IDs checked; its resource name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
