/*
 * Binds the fragment_show_receipt layout: a FlatButton, an ImageView, nine TextViews and a
 * RecyclerView under a ConstraintLayout root. inflate builds the tree and passes its root to bind,
 * which searches for the twelve children one after another. The holder is constructed only after
 * all twelve are found. The first failed lookup ends the search and raises a NullPointerException
 * naming that ID, so every public field is non-null on a returned instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.FlatButton;

/**
 * Holds the views of R.layout.fragment_show_receipt; bind throws rather than leave a field unset.
 */
public final class FragmentShowReceiptBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FlatButton actionButton;

    @NonNull
    public final ImageView headerImage;

    /**
     * The IDs behind these TextView fields mix camel case (subtitleText, priceText, footerText)
     * and snake case (status_text, unit_text). The resource name in an error message follows the
     * ID, not the field name.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView summaryValue;

    @NonNull
    public final TextView summaryFooter;

    @NonNull
    public final TextView footerText;

    /**
     * Only the RecyclerView reference is held; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView itemList;

    private FragmentShowReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull FlatButton actionButton, @NonNull ImageView headerImage, @NonNull TextView subtitleText, @NonNull TextView statusText, @NonNull TextView detailText, @NonNull TextView hintText, @NonNull TextView priceText, @NonNull TextView unitText, @NonNull TextView summaryValue, @NonNull TextView summaryFooter, @NonNull TextView footerText, @NonNull RecyclerView itemList) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.headerImage = headerImage;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.hintText = hintText;
        this.priceText = priceText;
        this.unitText = unitText;
        this.summaryValue = summaryValue;
        this.summaryFooter = summaryFooter;
        this.footerText = footerText;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShowReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShowReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so parent only provides layout params. The addView below attaches on
        // request and then requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_show_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShowReceiptBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Lookups run in declaration order from actionButton to item_list, setting id before each,
        // and the earliest missing view wins. For example, if hint_text and item_list are both
        // absent, the message names hint_text and item_list is never searched.
        missingId: {
            id = R.id.actionButton;
            FlatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.header_image;
            ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            // The nine TextView lookups share one type. A view of another type under any of these
            // IDs throws ClassCastException at its assignment rather than producing null.
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.unit_text;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = R.id.summary_value;
            TextView summaryValue = ViewBindings.findChildViewById(rootView, id);
            if (summaryValue == null) {
                break missingId;
            }

            id = R.id.summary_footer;
            TextView summaryFooter = ViewBindings.findChildViewById(rootView, id);
            if (summaryFooter == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.item_list;
            // This is the last lookup, so a miss here means the other eleven views were all found.
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new FragmentShowReceiptBinding((ConstraintLayout) rootView, actionButton, headerImage, subtitleText, statusText, detailText, hintText, priceText, unitText, summaryValue, summaryFooter, footerText, itemList);
        }
        // getResourceName gives the package:type/entry form, for example
        // com.alnolia.ssa:id/item_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
