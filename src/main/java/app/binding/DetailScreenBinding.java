/*
 * Binds a detail layout rooted in a ConstraintLayout and exposes its buttons, scroll view, title,
 * texts and image as typed fields. inflate creates the tree and passes it to bind. bind checks
 * each required descendant by ID, stops at the first absent one and throws an exception that names
 * it. contentLayout is not a separate child: it is the root itself, the same object getRoot
 * returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.presentation.views.shared.FlatButton;
import com.alnolia.ssa.presentation.views.shared.FlatWhiteButton;

public final class DetailScreenBinding implements ViewBinding {

    /**
     * Shares its instance with contentLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final Button backButton;

    /**
     * Assigned the cast root in bind, not a child view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final NestedScrollView detailScroll;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView detailTitle;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final FlatWhiteButton overlayButton;

    @NonNull
    public final FlatButton primaryButton;

    @NonNull
    public final ImageView producerImage;

    /**
     * Receives the root twice, as rootView and as contentLayout, both from the same cast in bind.
     */
    private DetailScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton actionButton,
            @NonNull Button backButton, @NonNull ConstraintLayout contentLayout,
            @NonNull NestedScrollView detailScroll, @NonNull TextView detailText,
            @NonNull TextView detailTitle, @NonNull TextView infoText,
            @NonNull FlatWhiteButton overlayButton,
            @NonNull FlatButton primaryButton, @NonNull ImageView producerImage) {
        this.rootLayout = rootView;
        this.actionButton = actionButton;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.detailScroll = detailScroll;
        this.detailText = detailText;
        this.detailTitle = detailTitle;
        this.infoText = infoText;
        this.overlayButton = overlayButton;
        this.primaryButton = primaryButton;
        this.producerImage = producerImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params here. Attachment is done explicitly
        // below, so bind always receives the inflated root.
        View root = inflater.inflate(2131558525, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailScreenBinding bind(@NonNull View rootView) {
        // Each lookup first records its ID in i. Because the checks are nested, a null at any step
        // skips every later lookup and drops to the throw, which reports that ID. For instance, if
        // the back button is absent, the message names the resource for 2131361995.
        int i = 2131361992;
        ImageButton actionButton = ViewBindings.findChildViewById(rootView, 2131361992);
        if (actionButton != null) {
            i = 2131361995;
            Button backButton = ViewBindings.findChildViewById(rootView, 2131361995);
            if (backButton != null) {
                // The cast runs after the first two lookups pass. A root that is not a
                // ConstraintLayout fails here with ClassCastException rather than the missing-view
                // error.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                i = 2131361997;
                NestedScrollView detailScroll = ViewBindings.findChildViewById(rootView, 2131361997);
                if (detailScroll != null) {
                    i = 2131361998;
                    TextView detailText = ViewBindings.findChildViewById(rootView, 2131361998);
                    if (detailText != null) {
                        i = 2131361999;
                        TextView detailTitle = ViewBindings.findChildViewById(rootView, 2131361999);
                        if (detailTitle != null) {
                            i = 2131362413;
                            TextView infoText = ViewBindings.findChildViewById(rootView, 2131362413);
                            if (infoText != null) {
                                i = 2131362453;
                                FlatWhiteButton overlayButton = ViewBindings.findChildViewById(rootView, 2131362453);
                                if (overlayButton != null) {
                                    i = 2131363124;
                                    FlatButton primaryButton = ViewBindings.findChildViewById(rootView, 2131363124);
                                    if (primaryButton != null) {
                                        i = 2131363125;
                                        ImageView producerImage = ViewBindings.findChildViewById(rootView, 2131363125);
                                        if (producerImage != null) {
                                            // Only reached when all nine lookups returned views,
                                            // so every field is non-null.
                                            return new DetailScreenBinding(
                                                    contentLayout,
                                                    actionButton,
                                                    backButton,
                                                    contentLayout,
                                                    detailScroll,
                                                    detailText,
                                                    detailTitle,
                                                    infoText,
                                                    overlayButton,
                                                    primaryButton,
                                                    producerImage);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName converts the last recorded ID into a readable name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
