/*
 * Binds the all-done layout, whose only required child is the action button. inflate always ends
 * in bind, which finds that button or throws naming its resource, then casts the root to
 * ConstraintLayout.
 */
package app.binding;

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
 * Holds the views of R.layout.fragment_all_done; bind throws rather than leave a field unset.
 */
public final class FragmentAllDoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FlatButton actionButton;

    private FragmentAllDoneBinding(@NonNull ConstraintLayout rootView, @NonNull FlatButton actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAllDoneBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and with no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllDoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params; attaching is left to
        // addView.
        View root = inflater.inflate(R.layout.fragment_all_done, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllDoneBinding bind(@NonNull View rootView) {
        // With a single view to find, a direct null check is enough. findChildViewById looks below
        // the root only and returns null when the id is absent.
        FlatButton actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
        if (actionButton == null) {
            String missingId = rootView.getResources().getResourceName(R.id.actionButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FragmentAllDoneBinding((ConstraintLayout) rootView, actionButton);
    }
}
