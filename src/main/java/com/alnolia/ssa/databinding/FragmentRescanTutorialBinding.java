/*
 * Wraps the fragment_rescan_tutorial layout, exposing its ConstraintLayout root and its one
 * FlatButton. Callers either inflate, which creates the views and hands them to bind, or call bind
 * directly on a view tree they already have. bind fails with a NullPointerException rather than
 * return a holder with the button unset.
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
 * Holds the views of R.layout.fragment_rescan_tutorial; bind throws rather than leave a field unset.
 */
public final class FragmentRescanTutorialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FlatButton button;

    private FragmentRescanTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull FlatButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRescanTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRescanTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here because attach is false. The explicit
        // addView below does the attaching, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_rescan_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRescanTutorialBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.button;
            // The search runs beneath rootView, so the view with this ID must be a descendant of
            // the root.
            FlatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            return new FragmentRescanTutorialBinding((ConstraintLayout) rootView, button);
        }
        // Turns the numeric ID into a name such as com.alnolia.ssa:id/button for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
