/*
 * Binds dialog_connectivity_tip and its two required FlatButtons. Callers either inflate the
 * layout here or bind a tree they already have. Either way, bind looks for first_button and then
 * second_button, and a missing one stops the search and becomes a NullPointerException that names
 * it.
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
 * Holds the views of R.layout.dialog_connectivity_tip; bind throws rather than leave a field unset.
 */
public final class DialogConnectivityTipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Never null once constructed, because the private constructor is reached only from bind after
     * both lookups succeed.
     */
    @NonNull
    public final FlatButton firstButton;

    @NonNull
    public final FlatButton secondButton;

    private DialogConnectivityTipBinding(@NonNull ConstraintLayout rootView, @NonNull FlatButton firstButton, @NonNull FlatButton secondButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Always the ConstraintLayout that bind was given.
        return rootView;
    }

    @NonNull
    public static DialogConnectivityTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConnectivityTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the layout parameters derived from the parent while leaving the
        // attach to the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_connectivity_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConnectivityTipBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.first_button;
            FlatButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            // Reached only if first_button exists; a tree missing both buttons reports
            // first_button.
            id = R.id.second_button;
            FlatButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            return new DialogConnectivityTipBinding((ConstraintLayout) rootView, firstButton, secondButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a plain NullPointerException, not an exception type of its own.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
