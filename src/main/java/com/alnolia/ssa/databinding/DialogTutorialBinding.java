/*
 * Wraps an inflated dialog_tutorial tree with typed references to its two button children and the
 * root. Inflating through either overload leads to bind, which finds both buttons or throws. The
 * instance only holds references and adds no behaviour.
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
import com.alnolia.ssa.presentation.views.shared.FlatButton;

/**
 * Holds the views of R.layout.dialog_tutorial; bind throws rather than leave a field unset.
 */
public final class DialogTutorialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FlatButton primaryButton;

    @NonNull
    public final FlatButton secondaryButton;

    private DialogTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull FlatButton primaryButton, @NonNull FlatButton secondaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root is left without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root itself; a requested
        // attach then happens through addView on the parent, which must be non-null.
        View root = inflater.inflate(R.layout.dialog_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTutorialBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // primaryButton is looked up before secondaryButton. When both are absent, only
        // primaryButton is reported, because the first failure leaves the block.
        missingId: {
            id = R.id.primaryButton;
            FlatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            FlatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // Both buttons were found; the cast requires the root to be a ConstraintLayout.
            return new DialogTutorialBinding((ConstraintLayout) rootView, primaryButton, secondaryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
