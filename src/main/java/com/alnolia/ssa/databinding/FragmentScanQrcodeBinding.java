/*
 * Binds the fragment_scan_qrcode layout, giving typed fields for a CameraSourcePreview, an
 * ImageView and a TextView under a ConstraintLayout root. bind is the single place where views are
 * looked up; both inflate overloads create the view tree and delegate to it. Every path therefore
 * either yields a fully populated holder or throws.
 */
package com.alnolia.ssa.databinding;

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

/**
 * Holds the views of R.layout.fragment_scan_qrcode; bind throws rather than leave a field unset.
 */
public final class FragmentScanQrcodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CameraSourcePreview cameraPreview;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView label;

    private FragmentScanQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull CameraSourcePreview cameraPreview, @NonNull ImageView image, @NonNull TextView label) {
        this.rootView = rootView;
        this.cameraPreview = cameraPreview;
        this.image = image;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. It is attached separately below, so a null
        // parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.fragment_scan_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScanQrcodeBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Lookups run camera_preview, image, label. The first one not found stops the search and
        // leaves its ID in id for the message.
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

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
            // otherwise.
            return new FragmentScanQrcodeBinding((ConstraintLayout) rootView, cameraPreview, image, label);
        }
        // getResourceName yields the package:type/entry form, for example com.alnolia.ssa:id/label
        // when the label is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
