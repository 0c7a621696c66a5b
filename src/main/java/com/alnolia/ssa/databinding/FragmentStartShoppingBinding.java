/*
 * Builds the start-shopping screen's view holder in one of two ways: the inflate overloads inflate
 * the layout and pass its root to bind, while bind alone wraps a root inflated elsewhere. Bind
 * looks up six children by id in field order, stops at the first one not found and throws with
 * that id's resource name, so a returned binding has every field set.
 */
package com.alnolia.ssa.databinding;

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
import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.FlatButton;

/**
 * Holds the views of R.layout.fragment_start_shopping; bind throws rather than leave a field unset.
 */
public final class FragmentStartShoppingBinding implements ViewBinding {
    /**
     * The layout's outermost view, kept private and handed out only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView emojiText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final FlatButton startShopButton;

    /**
     * Typed as a plain View, so callers get no subtype methods from it without a cast.
     */
    @NonNull
    public final View ynpComponent;

    /**
     * Private, so bind is the only way to build one, and only after every lookup has succeeded.
     */
    private FragmentStartShoppingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emojiText, @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull TextView messageText, @NonNull FlatButton startShopButton, @NonNull View ynpComponent) {
        this.rootView = rootView;
        this.emojiText = emojiText;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.startShopButton = startShopButton;
        this.ynpComponent = ynpComponent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStartShoppingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStartShoppingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent but false here lets the inflater build the root's layout params for
        // that parent, while attaching, when asked, is done by the addView below.
        View root = inflater.inflate(R.layout.fragment_start_shopping, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStartShoppingBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the view that failed;
        // for example, if emoji_text is found but titleText is not, the message below carries
        // titleText's resource name and the later lookups never run.
        missingId: {
            id = R.id.emoji_text;
            TextView emojiText = ViewBindings.findChildViewById(rootView, id);
            if (emojiText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.start_shop_button;
            FlatButton startShopButton = ViewBindings.findChildViewById(rootView, id);
            if (startShopButton == null) {
                break missingId;
            }

            id = R.id.ynp_component;
            View ynpComponent = ViewBindings.findChildViewById(rootView, id);
            if (ynpComponent == null) {
                break missingId;
            }

            // The root is cast, so bind throws a ClassCastException when given a root that is not
            // a ConstraintLayout.
            return new FragmentStartShoppingBinding((ConstraintLayout) rootView, emojiText, titleText, iconImage, messageText, startShopButton, ynpComponent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
