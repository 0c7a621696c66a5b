/*
 * Binds a ConstraintLayout-rooted layout with a FlatButton, two Buttons, an icon and two text
 * views to public final fields. inflate inflates from a fixed layout resource, optionally adds the
 * result to a parent, and delegates to bind. bind resolves the six children in a fixed order and
 * either returns a complete holder or throws naming the first child it could not find.
 * contentLayout is the root view itself rather than a looked-up child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.presentation.views.shared.FlatButton;

public final class FlatButtonListBinding implements ViewBinding {
    /**
     * Returned by getRoot. It refers to the same instance as contentLayout.
     */
    private final ConstraintLayout rootLayout;

    /**
     * The view found under this id is assigned through the generic lookup, so a view of an
     * unrelated class there fails with ClassCastException in bind.
     */
    @NonNull
    public final FlatButton actionButton;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    private FlatButtonListBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull FlatButton actionButton, @NonNull Button primaryButton,
            @NonNull Button secondaryButton, @NonNull ImageView iconImage,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FlatButtonListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. The boolean false keeps the inflater from
        // attaching, so the layout root is returned.
        View root = inflater.inflate(2131558519, parent, false);
        // When attaching, the view is added with the layout params the inflater derived from this
        // parent.
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlatButtonListBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Order matters only for the error: with several children absent, the first in this
        // sequence is the one reported.
        missingId: {
            id = 2131362418;
            FlatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131362738;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = 2131363035;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = 2131363051;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131363054;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363056;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Taken from the root rather than found by id. It throws ClassCastException if the
            // root is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            return new FlatButtonListBinding((ConstraintLayout) rootView, actionButton,
                    primaryButton, secondaryButton, iconImage, titleText, subtitleText,
                    contentLayout);
        }
        // For example, if actionButton and primaryButton resolve but secondaryButton is null, id
        // still holds the third id and its resource name goes into the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
