/*
 * Wraps the your-receipts screen: inflate builds the layout and passes its root to bind, which
 * finds the empty-state view, the list and the app bar in that order. The first one not found ends
 * the lookups and is reported by resource name in a NullPointerException, so a returned binding
 * has every field set.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.components.ComponentSecondaryAppBar;

/**
 * Holds the views of R.layout.fragment_your_receipts; bind throws rather than leave a field unset.
 */
public final class FragmentYourReceiptsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View; the binding does not know its subtype.
     */
    @NonNull
    public final View emptyReceipts;

    @NonNull
    public final RecyclerView receiptsList;

    /**
     * Found by R.id.app_bar, not by an id matching the field's name.
     */
    @NonNull
    public final ComponentSecondaryAppBar secondaryAppBar;

    private FragmentYourReceiptsBinding(@NonNull ConstraintLayout rootView, @NonNull View emptyReceipts, @NonNull RecyclerView receiptsList, @NonNull ComponentSecondaryAppBar secondaryAppBar) {
        this.rootView = rootView;
        this.emptyReceipts = emptyReceipts;
        this.receiptsList = receiptsList;
        this.secondaryAppBar = secondaryAppBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentYourReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentYourReceiptsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; adding to it is left to the
        // attachToParent check.
        View root = inflater.inflate(R.layout.fragment_your_receipts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentYourReceiptsBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Each id is set before its lookup, so on a break it names the failed view; with the list
        // missing, the message carries the resource name of R.id.receipts_list and R.id.app_bar is
        // never looked up.
        missingId: {
            id = R.id.empty_receipts;
            View emptyReceipts = ViewBindings.findChildViewById(rootView, id);
            if (emptyReceipts == null) {
                break missingId;
            }

            id = R.id.receipts_list;
            RecyclerView receiptsList = ViewBindings.findChildViewById(rootView, id);
            if (receiptsList == null) {
                break missingId;
            }

            id = R.id.app_bar;
            ComponentSecondaryAppBar secondaryAppBar = ViewBindings.findChildViewById(rootView, id);
            if (secondaryAppBar == null) {
                break missingId;
            }

            return new FragmentYourReceiptsBinding((ConstraintLayout) rootView, emptyReceipts, receiptsList, secondaryAppBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
