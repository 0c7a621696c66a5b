/*
 * Binds a ConstraintLayout-rooted layout with two text views and a FlatButton to public final
 * fields. inflate inflates from a layout resource, optionally attaches the result, and passes it
 * to bind. bind looks up the three children in order and returns the holder, or throws naming the
 * first child not found. This class exposes no contentLayout alias for the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.presentation.views.shared.FlatButton;

public final class TextsFlatButtonBinding implements ViewBinding {
    /**
     * The only handle on the root; getRoot returns it.
     */
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final FlatButton actionButton;

    private TextsFlatButtonBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull FlatButton actionButton) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TextsFlatButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attaching is left to the explicit check below, so
        // the layout root is returned.
        View root = inflater.inflate(2131558518, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextsFlatButtonBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Each of the three lookups writes id before it runs, so the error path always knows which
        // one failed.
        missingId: {
            id = 2131362377;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362378;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131362379;
            FlatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The root is cast only here, after all children are found. A root that is not a
            // ConstraintLayout throws ClassCastException at this point.
            return new TextsFlatButtonBinding((ConstraintLayout) rootView, titleText, subtitleText,
                    actionButton);
        }
        // For example, if titleText resolves and subtitleText is null, id holds the second id and
        // getResourceName supplies its name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
