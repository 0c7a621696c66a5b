/*
 * Binds component_top_tips: four tip items and one FlatButton, all required. inflate creates the
 * view tree and hands it to bind. bind checks the children in a fixed order inside a labelled
 * block; the first absent one ends the block and leads to the exception, so later ids are never
 * looked up. The root must be a ConstraintLayout, and the cast checks this only after all five
 * children are found.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.FlatButton;
import com.alnolia.ssa.presentation.views.topTips.ComponentTopTipsItem;

/**
 * Holds the views of R.layout.component_top_tips; bind throws rather than leave a field unset.
 */
public final class ComponentTopTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComponentTopTipsItem tapItemTip;

    @NonNull
    public final ComponentTopTipsItem bagItemsTip;

    @NonNull
    public final ComponentTopTipsItem printBarcodesTip;

    @NonNull
    public final ComponentTopTipsItem connectionTip;

    @NonNull
    public final FlatButton button;

    private ComponentTopTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ComponentTopTipsItem tapItemTip, @NonNull ComponentTopTipsItem bagItemsTip, @NonNull ComponentTopTipsItem printBarcodesTip, @NonNull ComponentTopTipsItem connectionTip, @NonNull FlatButton button) {
        this.rootView = rootView;
        this.tapItemTip = tapItemTip;
        this.bagItemsTip = bagItemsTip;
        this.printBarcodesTip = printBarcodesTip;
        this.connectionTip = connectionTip;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentTopTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller adds getRoot where it is
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentTopTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; the view is added by hand just below.
        View root = inflater.inflate(R.layout.component_top_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentTopTipsBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // id is reassigned before each lookup, so at a break it holds the failing view's id. For
        // example, if print_barcodes_tip is absent, the message names print_barcodes_tip, and
        // connection_tip and button are never searched.
        missingId: {
            id = R.id.tap_item_tip;
            ComponentTopTipsItem tapItemTip = ViewBindings.findChildViewById(rootView, id);
            if (tapItemTip == null) {
                break missingId;
            }

            id = R.id.bag_items_tip;
            ComponentTopTipsItem bagItemsTip = ViewBindings.findChildViewById(rootView, id);
            if (bagItemsTip == null) {
                break missingId;
            }

            id = R.id.print_barcodes_tip;
            ComponentTopTipsItem printBarcodesTip = ViewBindings.findChildViewById(rootView, id);
            if (printBarcodesTip == null) {
                break missingId;
            }

            id = R.id.connection_tip;
            ComponentTopTipsItem connectionTip = ViewBindings.findChildViewById(rootView, id);
            if (connectionTip == null) {
                break missingId;
            }

            id = R.id.button;
            FlatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // All five children were found; they are passed in the order the fields are declared.
            return new ComponentTopTipsBinding((ConstraintLayout) rootView, tapItemTip, bagItemsTip, printBarcodesTip, connectionTip, button);
        }
        // Yields the full package:type/entry form that Resources.getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
