/*
 * Binds a layout made of a ConstraintLayout root, two buttons and two text views to typed fields.
 * inflate creates the view tree from a layout resource, optionally attaches it to a parent, and
 * hands the root to bind. bind looks up each child by id and builds the holder, whose final fields
 * are set once in the private constructor. A missing child makes bind throw rather than return a
 * partial holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionButtonsBinding implements ViewBinding {
    /**
     * Holds the same object as contentLayout, because bind passes the root view for both.
     */
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final Button secondaryButton;

    private ActionButtonsBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull Button primaryButton, @NonNull TextView titleText,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView subtitleText,
            @NonNull Button secondaryButton) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no parent-derived layout params are applied to the root and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attachment is done separately below, so the call always returns the layout's own root
        // rather than the parent.
        View root = inflater.inflate(2131558517, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionButtonsBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path with id still set
        // to that lookup. Reaching the return inside the block skips the throw.
        missingId: {
            id = 2131362154;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = 2131362352;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root itself doubles as contentLayout. This cast throws ClassCastException if the
            // inflated root is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = 2131362355;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131362356;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            return new ActionButtonsBinding((ConstraintLayout) rootView, primaryButton, titleText,
                    contentLayout, subtitleText, secondaryButton);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // For example, if the button is found but the title lookup fails, id holds the second id
        // and the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
