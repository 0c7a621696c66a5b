/*
 * Binds find_store_footer_single_action, a ConstraintLayout root with one required Button under
 * store_detail_top_action. inflate builds the tree, attaches it if asked and calls bind. bind
 * returns a holder or throws a NullPointerException naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.R;

public final class SingleButtonBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button storeDetailTopAction;

    private SingleButtonBinding(ConstraintLayout constraintLayout, Button button) {
        this.rootView = constraintLayout;
        this.storeDetailTopAction = button;
    }

    public static SingleButtonBinding bind(View root) {
        int id;
        Button button = (Button) ViewBindings.findChildViewById(root, R.id.store_detail_top_action);
        // The root is cast only after the button is found. A root of another type then throws a
        // ClassCastException.
        if (button != null) {
            return new SingleButtonBinding((ConstraintLayout) root, button);
        }
        // Only one ID can be missing here, so id is set directly before the throw, with no
        // branches.
        id = R.id.store_detail_top_action;
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public static SingleButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.find_store_footer_single_action, parent, false);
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
