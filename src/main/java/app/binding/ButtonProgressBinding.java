/*
 * Binds a layout that pairs an action button with a progress bar under a RelativeLayout root.
 * inflate builds include_login_progress and calls bind, which takes the root as contentLayout and
 * finds the button and the bar by id. If either is absent, bind throws a NullPointerException
 * naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.R;

public final class ButtonProgressBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * root and contentLayout arrive as the same view, because bind passes the cast root for both.
     */
    private ButtonProgressBinding(@NonNull RelativeLayout root,
            @NonNull RelativeLayout contentLayout, @NonNull AppCompatButton actionButton,
            @NonNull ProgressBar progressBar) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. attachToParent true then adds the root and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.include_login_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonProgressBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The cast runs before id is first set, so a wrong root type fails here with
            // ClassCastException and never reaches the id-based message.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.progressActionButton;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new ButtonProgressBinding((RelativeLayout) rootView, contentLayout, actionButton,
                    progressBar);
        }
        // id still holds the failed lookup's id, progressActionButton or progressBar, because each
        // lookup sets it first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
