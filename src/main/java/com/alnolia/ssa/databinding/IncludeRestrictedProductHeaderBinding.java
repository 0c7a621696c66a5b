/*
 * Wraps a header layout with an image, three text views and a LinearLayout group. Inflate builds
 * it and hands the root to bind, which finds the five children in field order and throws a
 * NullPointerException naming the first missing one, so a returned binding has no unset field.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;

/**
 * Holds the views of R.layout.include_restricted_product_header; bind throws rather than leave a field unset.
 */
public final class IncludeRestrictedProductHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView quantity;

    /**
     * Bound as a whole group; its own children get no fields here.
     */
    @NonNull
    public final LinearLayout priceGroup;

    private IncludeRestrictedProductHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView productImage, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView quantity, @NonNull LinearLayout priceGroup) {
        this.rootView = rootView;
        this.productImage = productImage;
        this.title = title;
        this.subtitle = subtitle;
        this.quantity = quantity;
        this.priceGroup = priceGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeRestrictedProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeRestrictedProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but false takes that parent's layout params without attaching;
        // attaching happens only through attachToParent.
        View root = inflater.inflate(R.layout.include_restricted_product_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeRestrictedProductHeaderBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Lookups run product_image, title, subtitle, quantity, price_group; id is set before
        // each, so with subtitle missing the message names R.id.subtitle and neither quantity nor
        // price_group is looked up.
        missingId: {
            id = R.id.product_image;
            ImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.quantity;
            TextView quantity = ViewBindings.findChildViewById(rootView, id);
            if (quantity == null) {
                break missingId;
            }

            id = R.id.price_group;
            LinearLayout priceGroup = ViewBindings.findChildViewById(rootView, id);
            if (priceGroup == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws a ClassCastException.
            return new IncludeRestrictedProductHeaderBinding((ConstraintLayout) rootView, productImage, title, subtitle, quantity, priceGroup);
        }
        // getResourceName turns the int id into a readable name, and only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
