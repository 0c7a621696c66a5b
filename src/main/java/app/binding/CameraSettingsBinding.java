/*
 * Binds a ScrollView tree containing a heading, an image, a CameraSourcePreview, a text and a
 * Switch to typed fields. inflate creates the tree and always routes it through bind, which looks
 * the children up in a fixed order. bind returns only when all five are present; otherwise it
 * throws naming the first missing ID. cameraContentLayout is the root ScrollView itself, so it and
 * getRoot() are the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.CameraSourcePreview;

public final class CameraSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView cameraContentLayout;

  @NonNull
  public final TextView cameraHeading;

  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final CameraSourcePreview cameraPreview;

  @NonNull
  public final TextView cameraText;

  @NonNull
  public final Switch cameraToggle;

  private CameraSettingsBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView cameraContentLayout, @NonNull TextView cameraHeading,
      @NonNull ImageView cameraImage, @NonNull CameraSourcePreview cameraPreview,
      @NonNull TextView cameraText, @NonNull Switch cameraToggle) {
    this.rootView = rootView;
    this.cameraContentLayout = cameraContentLayout;
    this.cameraHeading = cameraHeading;
    this.cameraImage = cameraImage;
    this.cameraPreview = cameraPreview;
    this.cameraText = cameraText;
    this.cameraToggle = cameraToggle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. The view is added below
    // only when attachToParent is true, and a null parent with true would fail at addView.
    View root = inflater.inflate(2131558456, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookups, so a root of another type throws ClassCastException
      // first, whatever children are missing. This value becomes both cameraContentLayout and, via
      // the cast at the return, rootView.
      ScrollView cameraContentLayout_ = (ScrollView) rootView;

      // Lookups run heading, image, preview, text, then toggle. If both camera_image and
      // camera_toggle are absent, only camera_image is reported, because the first break leaves id
      // at that value.
      id = R.id.camera_heading;
      TextView cameraHeading = ViewBindings.findChildViewById(rootView, id);
      if (cameraHeading == null) {
        break missingId;
      }

      id = R.id.camera_image;
      ImageView cameraImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraImage == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      CameraSourcePreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.camera_text;
      TextView cameraText = ViewBindings.findChildViewById(rootView, id);
      if (cameraText == null) {
        break missingId;
      }

      // The result is assigned to android.widget.Switch, so the view under camera_toggle must be
      // that class or a subclass for the assignment to succeed.
      id = R.id.camera_toggle;
      Switch cameraToggle = ViewBindings.findChildViewById(rootView, id);
      if (cameraToggle == null) {
        break missingId;
      }

      // The ScrollView argument is passed twice, once as rootView and once as cameraContentLayout,
      // matching the constructor's first two parameters.
      return new CameraSettingsBinding((ScrollView) rootView, cameraContentLayout_, cameraHeading,
          cameraImage, cameraPreview, cameraText, cameraToggle);
    }
    // Runs only after a break. The resource name of the ID stored by the failing step is placed in
    // the thrown NullPointerException's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
