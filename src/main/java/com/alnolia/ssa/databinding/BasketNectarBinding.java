/*
 * Inflates or wraps the basket_nectar layout and exposes its one required child. Both inflate
 * overloads lead into bind, which looks the child up by id and throws if it is missing. bind then
 * casts the given root to ConstraintLayout, so a root of another type throws ClassCastException.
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

/**
 * Holds the views of R.layout.basket_nectar; bind throws rather than leave a field unset.
 */
public final class BasketNectarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout nectarView;

    private BasketNectarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout nectarView) {
        this.rootView = rootView;
        this.nectarView = nectarView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BasketNectarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BasketNectarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, so the parent only supplies layout parameters; attaching
        // happens below. Passing true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.basket_nectar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasketNectarBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.nectar_view;
            ConstraintLayout nectarView = ViewBindings.findChildViewById(rootView, id);
            if (nectarView == null) {
                break missingId;
            }

            // Reached only when nectar_view was found.
            return new BasketNectarBinding((ConstraintLayout) rootView, nectarView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
