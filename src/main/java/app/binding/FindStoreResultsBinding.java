/*
 * Binds activity_find_store_results: a ConstraintLayout root holding a secondary app bar, a
 * RecyclerView for results and an error view. bind takes the root, from inflate or any caller, and
 * looks the three children up by ID in that order. It either returns a holder exposing them or
 * throws a NullPointerException naming the first missing ID. The root is kept twice, as rootView
 * and rootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.components.ComponentSecondaryAppBar;
import com.alnolia.ssa.presentation.views.shared.FindStoreError;

public final class FindStoreResultsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout rootLayout;
    public final ComponentSecondaryAppBar appBar;
    public final RecyclerView searchResultsRecycler;
    public final FindStoreError searchStoreError;

    private FindStoreResultsBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ComponentSecondaryAppBar componentSecondaryAppBar, RecyclerView recyclerView, FindStoreError findStoreError) {
        this.rootView = constraintLayout;
        this.rootLayout = constraintLayout2;
        this.appBar = componentSecondaryAppBar;
        this.searchResultsRecycler = recyclerView;
        this.searchStoreError = findStoreError;
    }

    public static FindStoreResultsBinding bind(View root) {
        int id;
        // Unlike the bindings that cast the root partway through, this cast runs before any
        // lookup. A root of the wrong type therefore fails with a ClassCastException even when
        // children are also missing.
        ConstraintLayout constraintLayout = (ConstraintLayout) root;
        ComponentSecondaryAppBar componentSecondaryAppBar = (ComponentSecondaryAppBar) ViewBindings.findChildViewById(root, R.id.app_bar);
        if (componentSecondaryAppBar != null) {
            // This view must be a RecyclerView or a subclass of it. A different class under
            // search_results_recycler throws a ClassCastException rather than the missing-view
            // error.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.search_results_recycler);
            if (recyclerView != null) {
                FindStoreError findStoreError = (FindStoreError) ViewBindings.findChildViewById(root, R.id.search_store_error);
                if (findStoreError != null) {
                    return new FindStoreResultsBinding(constraintLayout, constraintLayout, componentSecondaryAppBar, recyclerView, findStoreError);
                }
                id = R.id.search_store_error;
            } else {
                id = R.id.search_results_recycler;
            }
        } else {
            id = R.id.app_bar;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * parent may be null only when attachToParent is false. Otherwise it is dereferenced to add
     * the new root, and that happens before bind can throw.
     */
    public static FindStoreResultsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_find_store_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
