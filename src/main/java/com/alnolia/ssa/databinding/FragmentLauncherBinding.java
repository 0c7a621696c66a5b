/*
 * Binds fragment_launcher to a holder of a close ImageButton, a FlatButton and a FlatWhiteButton.
 * The inflate overloads create the tree and pass its root to bind. bind searches closeButton,
 * primaryButton and secondaryButton in order and builds the holder only when all three are
 * present. The first one missing is named in the thrown NullPointerException.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.FlatButton;
import com.alnolia.ssa.presentation.views.shared.FlatWhiteButton;

/**
 * Holds the views of R.layout.fragment_launcher; bind throws rather than leave a field unset.
 */
public final class FragmentLauncherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final FlatButton primaryButton;

    /**
     * Typed FlatWhiteButton, unlike primaryButton. The view in the layout must be of that class,
     * or the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final FlatWhiteButton secondaryButton;

    private FragmentLauncherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton, @NonNull FlatButton primaryButton, @NonNull FlatWhiteButton secondaryButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLauncherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLauncherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns this layout's root; when a parent is given,
        // that root still gets layout params from it.
        View root = inflater.inflate(R.layout.fragment_launcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLauncherBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Lookups stop at the first null. For example, with primaryButton absent, secondaryButton
        // is never searched and the message names primaryButton.
        missingId: {
            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            FlatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            FlatWhiteButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            return new FragmentLauncherBinding((ConstraintLayout) rootView, closeButton, primaryButton, secondaryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, the same type as an ordinary null dereference, but its
        // message carries the missing id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
