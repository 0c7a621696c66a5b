/*
 * Binds the fragment_nectar_info layout's action button and icon image to typed fields. The
 * inflate overloads build the tree and pass it to bind. bind checks actionButton and then
 * iconImage, and builds the instance only when both are found.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.presentation.views.shared.FlatButton;
import com.alnolia.ssa.R;

/**
 * Holds the views of R.layout.fragment_nectar_info; bind throws rather than leave a field unset.
 */
public final class FragmentNectarInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /** Opens the loyalty app's store page. */
    @NonNull
    public final FlatButton actionButton;

    /** Closes the screen. */
    @NonNull
    public final ImageView iconImage;

    /**
     * Private, so instances come only from bind, with both views already non-null.
     */
    private FragmentNectarInfoBinding(@NonNull ConstraintLayout rootView, @NonNull FlatButton actionButton, @NonNull ImageView iconImage) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNectarInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNectarInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is not allowed to attach, so parent only informs the root's layout
        // parameters. The optional attach below needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_nectar_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNectarInfoBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.actionButton;
            // Searches the descendants of rootView in child order and returns the first match, or
            // null if rootView is not a ViewGroup.
            FlatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentNectarInfoBinding((ConstraintLayout) rootView, actionButton, iconImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout lacking iconImage gets past the first check, breaks with id set to
        // R.id.iconImage, and the thrown message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
