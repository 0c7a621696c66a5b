/*
 * Binds a ConstraintLayout-rooted layout to typed fields: a FlatWhiteButton, several text views, a
 * secondary app bar, a plain divider View and a FlatButton. inflate builds the tree from a layout
 * resource, optionally attaches it, and hands the root to bind. bind checks ten children in a
 * fixed sequence and aliases the root as contentLayout. It either returns a holder with every
 * field filled or throws with the resource name of the first child not found. Fields are final and
 * set once in the private constructor, so a holder keeps the references it was built with.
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

import com.alnolia.ssa.presentation.views.components.ComponentSecondaryAppBar;
import com.alnolia.ssa.presentation.views.shared.FlatButton;
import com.alnolia.ssa.presentation.views.shared.FlatWhiteButton;

public final class SecondaryAppBarBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    @NonNull
    public final FlatWhiteButton whiteButton;

    /**
     * Same instance as rootLayout. It is the root cast, not a looked-up child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ComponentSecondaryAppBar appBar;

    /**
     * Declared as plain View, so any view class under this id is accepted without a narrowing
     * cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FlatButton actionButton;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView footerText;

    private SecondaryAppBarBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull FlatWhiteButton whiteButton, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull ComponentSecondaryAppBar appBar, @NonNull View divider,
            @NonNull FlatButton actionButton, @NonNull TextView detailText,
            @NonNull TextView priceText, @NonNull TextView statusText,
            @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.whiteButton = whiteButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.appBar = appBar;
        this.divider = divider;
        this.actionButton = actionButton;
        this.detailText = detailText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SecondaryAppBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false yields parent-derived layout params while still
        // returning the layout's own root.
        View root = inflater.inflate(2131558584, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SecondaryAppBarBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // The labeled block stands in for ten nested branches: each null check breaks to the
        // shared error path below.
        missingId: {
            id = 2131362149;
            FlatWhiteButton whiteButton = ViewBindings.findChildViewById(rootView, id);
            if (whiteButton == null) {
                break missingId;
            }

            // Cast early, before the text lookups. A root that is not a ConstraintLayout throws
            // ClassCastException here before any later lookup runs.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = 2131362338;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362563;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131363205;
            ComponentSecondaryAppBar appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = 2131363220;
            // Any View subtype satisfies this lookup, so only absence of the id can fail it.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131363221;
            FlatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131363222;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = 2131363223;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = 2131363224;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131363225;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Both rootLayout and contentLayout receive the root view.
            return new SecondaryAppBarBinding((ConstraintLayout) rootView, whiteButton,
                    contentLayout, titleText, subtitleText, appBar, divider, actionButton,
                    detailText, priceText, statusText, footerText);
        }
        // For example, if the first five lookups succeed and actionButton is null, id holds the
        // sixth lookup's id and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
