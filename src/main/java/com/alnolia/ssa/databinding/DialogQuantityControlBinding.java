/*
 * Wraps one inflated dialog_quantity_control tree and gives typed, final references to six of its
 * child views plus the root. Callers either inflate the layout through an inflate overload or hand
 * an already inflated tree to bind. Both paths end in bind, which looks up each child once and
 * builds the holder. A lookup that finds nothing stops construction and throws, so a returned
 * instance never carries a null view.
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
import com.alnolia.ssa.presentation.views.shared.FlatButton;

/**
 * Holds the views of R.layout.dialog_quantity_control; bind throws rather than leave a field unset.
 */
public final class DialogQuantityControlBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
     * callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final FlatButton primaryButton;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final ImageButton secondaryButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private DialogQuantityControlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton actionButton, @NonNull FlatButton primaryButton, @NonNull ImageView productImage, @NonNull ImageButton secondaryButton, @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.primaryButton = primaryButton;
        this.productImage = productImage;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQuantityControlBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params for the root, so
        // whoever adds the root to a container later supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQuantityControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is called with attachToRoot false even when attaching, because it would
        // otherwise return the parent rather than the layout root, and bind needs the root itself.
        // The parent is still passed so the root's layout params are made for that parent.
        View root = inflater.inflate(R.layout.dialog_quantity_control, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQuantityControlBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Every failed lookup jumps out of the labelled block to one error path. id is set before
        // each lookup, so it names the view that was not found. For example, if actionButton is
        // found but primaryButton is not, id stays at R.id.primaryButton and the message names
        // primaryButton.
        missingId: {
            id = R.id.actionButton;
            ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            FlatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.product_image;
            ImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            ImageButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new DialogQuantityControlBinding((ConstraintLayout) rootView, actionButton, primaryButton, productImage, secondaryButton, subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
