/*
 * Binds a layout with a button and a scroll view under a ConstraintLayout root. inflate builds
 * include_refresh and calls bind, which finds the button and the scroll view by id and reuses the
 * root as bodyLayout. A missing child makes bind throw a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.R;

public final class ButtonScrollBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final ScrollView scrollView;

    /**
     * bodyLayout and root receive the same view from bind.
     */
    private ButtonScrollBinding(@NonNull ConstraintLayout root, @NonNull Button actionButton,
            @NonNull ConstraintLayout bodyLayout, @NonNull ScrollView scrollView) {
        this.root = root;
        this.actionButton = actionButton;
        this.bodyLayout = bodyLayout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only. attachToParent true adds the root afterwards, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.include_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonScrollBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // id is set before each lookup, so a break carries the id that failed to the message
        // below.
        missingId: {
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The root itself is cast, not looked up, so bodyLayout is never a child. A root of
            // another type throws ClassCastException.
            ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            return new ButtonScrollBinding((ConstraintLayout) rootView, actionButton, bodyLayout,
                    scrollView);
        }
        // Reports the resource name of actionButton's or scroll_view's id, whichever lookup broke
        // out first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
