/*
 * Binds fragment_find_store to a holder with an app bar, a FindStoreError view and a RecyclerView.
 * The two inflate overloads build the tree and delegate to bind. bind searches the three ids in
 * field order and returns only when all exist. Otherwise it throws a NullPointerException carrying
 * the resource name of the first one missing.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.components.ComponentSecondaryAppBar;
import com.alnolia.ssa.presentation.views.shared.FindStoreError;

/**
 * Holds the views of R.layout.fragment_find_store; bind throws rather than leave a field unset.
 */
public final class FragmentFindStoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under id app_bar; the field name differs from the id.
     */
    @NonNull
    public final ComponentSecondaryAppBar appBar;

    @NonNull
    public final FindStoreError errorView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentFindStoreBinding(@NonNull ConstraintLayout rootView, @NonNull ComponentSecondaryAppBar appBar, @NonNull FindStoreError errorView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Narrowed from the interface's View return type to ConstraintLayout, so callers need no
        // cast.
        return rootView;
    }

    @NonNull
    public static FragmentFindStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFindStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_find_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFindStoreBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.app_bar;
            // The view type is inferred from the variable. A view of another class under app_bar
            // therefore fails here with ClassCastException, not with the missing-view error.
            ComponentSecondaryAppBar appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // Checked only after appBar is found. If both app_bar and errorView are missing, only
            // app_bar is reported.
            id = R.id.errorView;
            FindStoreError errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentFindStoreBinding((ConstraintLayout) rootView, appBar, errorView, recyclerView);
        }
        // getResourceName gives the full package:type/entry form. When the list is missing, for
        // example, the name ends in id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
