/*
 * Binds the fragment_scan_nectar layout: a ConstraintLayout root holding a CameraSourcePreview, a
 * FlatButton and an ImageButton. inflate creates the views and passes the root to bind. bind looks
 * up all three children in a fixed order and constructs the holder only once every one is found.
 * If any lookup fails, the labeled block is left early and the exception names the first ID that
 * was not found.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.CameraSourcePreview;
import com.alnolia.ssa.presentation.views.shared.FlatButton;
import android.widget.ImageButton;

/**
 * Holds the views of R.layout.fragment_scan_nectar; bind throws rather than leave a field unset.
 */
public final class FragmentScanNectarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the view with ID camera_preview, not from an ID matching this field's name.
     */
    @NonNull
    public final CameraSourcePreview componentBasketRemoveProductBarcodePreview;

    /** Manual entry of the card number. */
    @NonNull
    public final FlatButton button;

    /** Closes the scanner. */
    @NonNull
    public final ImageButton container;

    private FragmentScanNectarBinding(@NonNull ConstraintLayout rootView, @NonNull CameraSourcePreview componentBasketRemoveProductBarcodePreview, @NonNull FlatButton button, @NonNull ImageButton container) {
        this.rootView = rootView;
        this.componentBasketRemoveProductBarcodePreview = componentBasketRemoveProductBarcodePreview;
        this.button = button;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScanNectarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanNectarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so parent only provides layout params. Attaching is done by
        // addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_scan_nectar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScanNectarBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Each lookup writes its ID into id before checking, so a break leaves id on the failing
        // view. For example, if camera_preview is found but button is not, the error names button
        // and container is never searched.
        missingId: {
            id = R.id.camera_preview;
            CameraSourcePreview componentBasketRemoveProductBarcodePreview = ViewBindings.findChildViewById(rootView, id);
            if (componentBasketRemoveProductBarcodePreview == null) {
                break missingId;
            }

            id = R.id.button;
            FlatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.container;
            ImageButton container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. The cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new FragmentScanNectarBinding((ConstraintLayout) rootView, componentBasketRemoveProductBarcodePreview, button, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
