/*
 * Wraps an inflated fragment_check_out_store tree: an inner content layout, two buttons, two icons
 * and a title, all under a ConstraintLayout root. The inflate overloads produce the tree and pass
 * its root to bind. bind resolves each child by ID in a fixed order and either returns the full
 * holder or throws naming the first absent ID.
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
import com.alnolia.ssa.presentation.views.shared.FlatButton;

/**
 * Holds the views of R.layout.fragment_check_out_store; bind throws rather than leave a field unset.
 */
public final class FragmentCheckOutStoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An inner ConstraintLayout found by R.id.contentLayout; it is a different view from the root
     * that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * flatButton and primaryButton are both FlatButton but come from separate IDs, R.id.flatButton
     * and R.id.primaryButton, so each must exist in the layout.
     */
    @NonNull
    public final FlatButton flatButton;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final FlatButton primaryButton;

    @NonNull
    public final TextView titleText;

    private FragmentCheckOutStoreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull FlatButton flatButton, @NonNull ImageView iconFirst, @NonNull ImageView iconSecond, @NonNull FlatButton primaryButton, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.flatButton = flatButton;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCheckOutStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckOutStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the returned view is this layout's root. addView does
        // the attaching and fails if a true attachToParent comes with a null parent.
        View root = inflater.inflate(R.layout.fragment_check_out_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckOutStoreBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Six lookups run in field order. Example: contentLayout and flatButton found, icon_first
        // missing, so the exception names icon_first and icon_second, primaryButton and titleText
        // are skipped.
        missingId: {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.flatButton;
            FlatButton flatButton = ViewBindings.findChildViewById(rootView, id);
            if (flatButton == null) {
                break missingId;
            }

            id = R.id.icon_first;
            ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
            if (iconFirst == null) {
                break missingId;
            }

            id = R.id.icon_second;
            ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
            if (iconSecond == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            FlatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Every child was found; the cast requires the root to be a ConstraintLayout.
            return new FragmentCheckOutStoreBinding((ConstraintLayout) rootView, contentLayout, flatButton, iconFirst, iconSecond, primaryButton, titleText);
        }
        // The ID left in id after the break is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
