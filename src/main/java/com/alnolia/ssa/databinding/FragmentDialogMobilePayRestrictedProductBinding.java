/*
 * Binds fragment_dialog_mobile_pay_restricted_product, whose header comes from an included layout
 * with its own binding. bind first finds the include's root by headerInclude and passes it to
 * IncludeRestrictedProductHeaderBinding.bind. It keeps that nested holder rather than the raw
 * view, then finds actionButton and builds the outer holder. Callers reach header views through
 * headerInclude's own fields.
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
 * Holds the views of R.layout.fragment_dialog_mobile_pay_restricted_product; bind throws rather than leave a field unset.
 */
public final class FragmentDialogMobilePayRestrictedProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested binding of the included header, not a View.
     */
    @NonNull
    public final IncludeRestrictedProductHeaderBinding headerInclude;

    @NonNull
    public final FlatButton actionButton;

    private FragmentDialogMobilePayRestrictedProductBinding(@NonNull ConstraintLayout rootView, @NonNull IncludeRestrictedProductHeaderBinding headerInclude, @NonNull FlatButton actionButton) {
        this.rootView = rootView;
        this.headerInclude = headerInclude;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogMobilePayRestrictedProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogMobilePayRestrictedProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, the root's layout_ attributes resolve against it. attachToRoot
        // stays false, so attaching is left to the check below.
        View root = inflater.inflate(R.layout.fragment_dialog_mobile_pay_restricted_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogMobilePayRestrictedProductBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.headerInclude;
            // Looked up as a plain View, because only the nested bind needs its concrete type.
            View headerInclude = ViewBindings.findChildViewById(rootView, id);
            if (headerInclude == null) {
                break missingId;
            }
            // Runs before actionButton is searched. If this call throws, that exception comes out
            // instead of a missing-actionButton report.
            IncludeRestrictedProductHeaderBinding headerIncludeBinding = IncludeRestrictedProductHeaderBinding.bind(headerInclude);

            id = R.id.actionButton;
            FlatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            return new FragmentDialogMobilePayRestrictedProductBinding((ConstraintLayout) rootView, headerIncludeBinding, actionButton);
        }
        // id is either headerInclude or actionButton here, whichever lookup returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
