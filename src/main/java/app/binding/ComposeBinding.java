/*
 * Binds the activity_compose layout, whose only required child is a ComposeView. inflate builds
 * the tree and bind looks that child up, throwing a NullPointerException with the id's resource
 * name when it is absent.
 */
package app.binding;

import com.alnolia.ssa.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComposeBinding implements ViewBinding {
    public final ComposeView compose;
    /**
     * Same instance as root; both come from the single cast in bind.
     */
    public final ConstraintLayout container;
    private final ConstraintLayout root;

    private ComposeBinding(ConstraintLayout root, ComposeView compose, ConstraintLayout container) {
        this.root = root;
        this.compose = compose;
        this.container = container;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ComposeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and false makes inflate return the layout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_compose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComposeBinding bind(View rootView) {
        ComposeView compose = ViewBindings.findChildViewById(rootView, R.id.compose);
        if (compose == null) {
            String missingId = rootView.getResources().getResourceName(R.id.compose);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast comes after the child check, so a missing ComposeView is reported before a
        // wrong root type could raise ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        return new ComposeBinding(constraintLayout, compose, constraintLayout);
    }
}
