/*
 * Binds find_store_footer_layout, a ConstraintLayout root holding two custom footer views, one
 * under res_load_more and one under res_not_found. inflate creates the tree, optionally attaches
 * it to parent, and passes the root to bind. bind looks both children up in that order and throws
 * a NullPointerException naming the first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.FindStoreFooterLoadMore;
import com.alnolia.ssa.presentation.views.shared.FindStoreFooterNotFound;

public final class FindStoreFooterBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FindStoreFooterLoadMore resLoadMore;
    public final FindStoreFooterNotFound resNotFound;

    private FindStoreFooterBinding(ConstraintLayout constraintLayout, FindStoreFooterLoadMore findStoreFooterLoadMore, FindStoreFooterNotFound findStoreFooterNotFound) {
        this.rootView = constraintLayout;
        this.resLoadMore = findStoreFooterLoadMore;
        this.resNotFound = findStoreFooterNotFound;
    }

    public static FindStoreFooterBinding bind(View root) {
        int id;
        // res_load_more is checked first. When both views are absent, the message names
        // res_load_more and res_not_found is never looked up.
        FindStoreFooterLoadMore findStoreFooterLoadMore = (FindStoreFooterLoadMore) ViewBindings.findChildViewById(root, R.id.res_load_more);
        if (findStoreFooterLoadMore != null) {
            FindStoreFooterNotFound findStoreFooterNotFound = (FindStoreFooterNotFound) ViewBindings.findChildViewById(root, R.id.res_not_found);
            if (findStoreFooterNotFound != null) {
                // The root is cast only after both children are found. A root of another type then
                // throws a ClassCastException.
                return new FindStoreFooterBinding((ConstraintLayout) root, findStoreFooterLoadMore, findStoreFooterNotFound);
            }
            id = R.id.res_not_found;
        } else {
            id = R.id.res_load_more;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * When attachToParent is true, parent must be non-null. The root is added to it before bind
     * runs, so a failing bind leaves the view attached.
     */
    public static FindStoreFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.find_store_footer_layout, parent, false);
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
