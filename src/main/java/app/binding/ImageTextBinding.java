/*
 * Binds a ConstraintLayout-rooted layout with a FlatButton, an icon, a nested ConstraintLayout and
 * two text views to typed fields. inflate builds the tree from a layout resource, attaches it if
 * asked, and calls bind. bind looks each child up by id in turn and throws for the first one
 * missing. Two ConstraintLayout fields exist: innerLayout is a child found by id, while
 * contentLayout is the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.presentation.views.shared.FlatButton;

public final class ImageTextBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    @NonNull
    public final FlatButton actionButton;

    @NonNull
    public final ImageView iconImage;

    /**
     * This is a separate child ConstraintLayout located by id, unlike contentLayout, which is the
     * root.
     */
    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Same view as rootLayout, filled from the cast of the root in bind.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    private ImageTextBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull FlatButton actionButton, @NonNull ImageView iconImage,
            @NonNull ConstraintLayout innerLayout, @NonNull TextView titleText,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.innerLayout = innerLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attachment happens explicitly below, so the
        // inflated root is what reaches bind.
        View root = inflater.inflate(2131558521, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Each lookup overwrites id before it runs, so on a break id names exactly the view that
        // came back null.
        missingId: {
            id = 2131362418;
            FlatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131363051;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131363052;
            ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }

            id = 2131363056;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Taken from the root between lookups. The cast cannot yield null, but it throws
            // ClassCastException if the root is another type, before subtitleText is searched.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = 2131363135;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // This is only reached when all five lookups returned non-null, so every @NonNull
            // field holds a real view.
            return new ImageTextBinding((ConstraintLayout) rootView, actionButton, iconImage,
                    innerLayout, titleText, contentLayout, subtitleText);
        }
        // For example, if the first four lookups succeed and subtitleText is null, id holds the
        // fifth id and getResourceName supplies its name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
