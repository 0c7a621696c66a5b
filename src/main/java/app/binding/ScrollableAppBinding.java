/*
 * Binds a LinearLayout-rooted layout with two text views, an icon, two FlatButtons, two
 * RelativeLayout panels, a secondary app bar and a footer LinearLayout to public final fields.
 * inflate produces the view tree from a layout resource and passes its root to bind. bind resolves
 * nine children by id in a fixed order and uses the root itself as contentLayout. It returns the
 * holder only when every lookup succeeds; otherwise it throws with the resource name of the first
 * missing view. The root type here is LinearLayout, so getRoot and contentLayout are typed
 * accordingly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.presentation.views.components.ComponentSecondaryAppBar;
import com.alnolia.ssa.presentation.views.shared.FlatButton;

public final class ScrollableAppBinding implements ViewBinding {
    /**
     * Exposed through getRoot with the narrower LinearLayout return type, which the ViewBinding
     * interface permits as a covariant override.
     */
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FlatButton leftButton;

    @NonNull
    public final FlatButton rightButton;

    @NonNull
    public final RelativeLayout topPanel;

    @NonNull
    public final RelativeLayout bottomPanel;

    @NonNull
    public final ComponentSecondaryAppBar appBar;

    /**
     * Alias of rootLayout, filled from the same cast of the root view.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Found by id, so it is a LinearLayout distinct from the root-backed contentLayout.
     */
    @NonNull
    public final LinearLayout footerLayout;

    private ScrollableAppBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull ImageView iconImage,
            @NonNull FlatButton leftButton, @NonNull FlatButton rightButton,
            @NonNull RelativeLayout topPanel, @NonNull RelativeLayout bottomPanel,
            @NonNull ComponentSecondaryAppBar appBar, @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ScrollableAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout params. The inflater never attaches here, so the
        // returned view is the layout root.
        View root = inflater.inflate(2131558586, parent, false);
        // With attachToParent false the caller gets a detached view and must add it itself.
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollableAppBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Nine lookups run before the return. Any null jumps past it to the throw with id left at
        // the failed lookup.
        missingId: {
            id = 2131362022;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362023;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131362024;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131362048;
            // leftButton and rightButton share the FlatButton type. The generic lookup infers that
            // type from the variable, and a view of another class under this id fails with
            // ClassCastException at this assignment.
            FlatButton leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = 2131362049;
            FlatButton rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = 2131362150;
            RelativeLayout topPanel = ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            id = 2131362685;
            RelativeLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = 2131363184;
            ComponentSecondaryAppBar appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // The root must be a LinearLayout. The cast throws ClassCastException otherwise,
            // before the footer lookup runs.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = 2131363376;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            return new ScrollableAppBinding((LinearLayout) rootView, titleText, subtitleText,
                    iconImage, leftButton, rightButton, topPanel, bottomPanel, appBar,
                    contentLayout, footerLayout);
        }
        // For example, if the first seven lookups succeed and appBar is null, id holds the eighth
        // lookup's id, and getResourceName turns it into the package:type/entry name shown in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
