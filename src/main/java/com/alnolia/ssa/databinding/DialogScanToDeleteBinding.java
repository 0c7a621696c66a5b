/*
 * Gives typed access to the root and three child views of an inflated dialog_scan_to_delete tree.
 * Both inflate overloads inflate the layout and pass its root to bind. bind resolves each child in
 * turn and builds the holder only when all three are present; otherwise it throws before any
 * instance exists.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;

/**
 * Holds the views of R.layout.dialog_scan_to_delete; bind throws rather than leave a field unset.
 */
public final class DialogScanToDeleteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final TextView titleText;

    private DialogScanToDeleteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton actionButton, @NonNull ImageView productImage, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.productImage = productImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScanToDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-specific layout params. Callers that need them
        // use the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScanToDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so the returned view is the layout root rather than
        // the parent; attaching is done separately with addView. A true attachToParent with a null
        // parent fails at that addView call.
        View root = inflater.inflate(R.layout.dialog_scan_to_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScanToDeleteBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Lookups run in the order actionButton, product_image, titleText, and id always holds the
        // one being tried. If the first two succeed and titleText is absent, the exception names
        // titleText.
        missingId: {
            id = R.id.actionButton;
            ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.product_image;
            ImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws after all lookups have
            // passed.
            return new DialogScanToDeleteBinding((ConstraintLayout) rootView, actionButton, productImage, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
