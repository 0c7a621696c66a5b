/*
 * Binds component_top_tips_item: an image and a text view under a ConstraintLayout root. Views
 * come either from inflate or from a tree the caller has already inflated and passes to bind. bind
 * returns a binding only if both children exist and throws otherwise, so the fields are never
 * null.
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

/**
 * Holds the views of R.layout.component_top_tips_item; bind throws rather than leave a field unset.
 */
public final class ComponentTopTipsItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView numberImage;

    @NonNull
    public final TextView tipText;

    private ComponentTopTipsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView numberImage, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.numberImage = numberImage;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that bind received.
        return rootView;
    }

    @NonNull
    public static ComponentTopTipsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the inflated root unattached, with no parent to size it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentTopTipsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_top_tips_item, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent then throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentTopTipsItemBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        missingId: {
            // number_image is checked first, so if both children are absent the message names
            // number_image.
            id = R.id.number_image;
            ImageView numberImage = ViewBindings.findChildViewById(rootView, id);
            if (numberImage == null) {
                break missingId;
            }

            id = R.id.tip_text;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            // The cast is the last check: a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new ComponentTopTipsItemBinding((ConstraintLayout) rootView, numberImage, tipText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
