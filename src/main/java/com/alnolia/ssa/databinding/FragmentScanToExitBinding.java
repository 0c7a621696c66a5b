/*
 * Binds the fragment_scan_to_exit layout, whose ConstraintLayout root contains a
 * CameraSourcePreview and an ImageView. Callers inflate the layout or pass an existing root to
 * bind. bind requires both children to exist and otherwise throws with the missing ID's name, so
 * the fields are never null once constructed.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.CameraSourcePreview;

/**
 * Holds the views of R.layout.fragment_scan_to_exit; bind throws rather than leave a field unset.
 */
public final class FragmentScanToExitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CameraSourcePreview cameraPreview;

    @NonNull
    public final ImageView image;

    private FragmentScanToExitBinding(@NonNull ConstraintLayout rootView, @NonNull CameraSourcePreview cameraPreview, @NonNull ImageView image) {
        this.rootView = rootView;
        this.cameraPreview = cameraPreview;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScanToExitBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanToExitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the attaching here while parent still shapes
        // layout params. The addView call requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_scan_to_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScanToExitBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // id is set before each lookup. So when camera_preview is found but image is missing, the
        // error names image.
        missingId: {
            id = R.id.camera_preview;
            CameraSourcePreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Only reached with both views found. The cast fails with ClassCastException if the
            // root is another view type.
            return new FragmentScanToExitBinding((ConstraintLayout) rootView, cameraPreview, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
