/*
 * Binds the eleven views of the fragment_nectar_offers layout to typed fields: two buttons, the
 * swipe-refresh list, the empty, app, download, error and opt-in components, and the bottom
 * RelativeLayout. The inflate overloads create the tree and pass it to bind, which searches for
 * each view in a fixed order and stops at the first absent one. Only a tree holding all eleven
 * yields an instance, so callers can use every field without null checks. Several field names
 * differ from their ids, so read the mapping from bind, not from the field names.
 */
package com.alnolia.ssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.nectarOffers.ComponentNectarOffersApp;
import com.alnolia.ssa.presentation.views.nectarOffers.ComponentNectarOffersDownload;
import com.alnolia.ssa.presentation.views.nectarOffers.ComponentNectarOffersEmpty;
import com.alnolia.ssa.presentation.views.nectarOffers.ComponentNectarOffersError;
import com.alnolia.ssa.presentation.views.nectarOffers.ComponentYourNectarPricesOptIn;

/**
 * Holds the views of R.layout.fragment_nectar_offers; bind throws rather than leave a field unset.
 */
public final class FragmentNectarOffersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    /**
     * Bound from id swipe_refresh, not from an id matching this name.
     */
    @NonNull
    public final SwipeRefreshLayout nectarOffersSwipeRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView ivNectarOffersEmpty;

    /**
     * Bound from id offers_empty; the field name and the id differ.
     */
    @NonNull
    public final ComponentNectarOffersEmpty componentNectarOffersBonusPointsEmpty;

    @NonNull
    public final ComponentNectarOffersApp offersApp;

    @NonNull
    public final ComponentNectarOffersDownload offersDownload;

    @NonNull
    public final ComponentNectarOffersError offersError;

    @NonNull
    public final ComponentYourNectarPricesOptIn optInPrices;

    @NonNull
    public final RelativeLayout rlNectarOffersBottom;

    /**
     * Private, so only bind calls it, and every view it receives has already been checked
     * non-null.
     */
    private FragmentNectarOffersBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull SwipeRefreshLayout nectarOffersSwipeRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull ImageView ivNectarOffersEmpty, @NonNull ComponentNectarOffersEmpty componentNectarOffersBonusPointsEmpty, @NonNull ComponentNectarOffersApp offersApp, @NonNull ComponentNectarOffersDownload offersDownload, @NonNull ComponentNectarOffersError offersError, @NonNull ComponentYourNectarPricesOptIn optInPrices, @NonNull RelativeLayout rlNectarOffersBottom) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.nectarOffersSwipeRefreshLayout = nectarOffersSwipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.ivNectarOffersEmpty = ivNectarOffersEmpty;
        this.componentNectarOffersBonusPointsEmpty = componentNectarOffersBonusPointsEmpty;
        this.offersApp = offersApp;
        this.offersDownload = offersDownload;
        this.offersError = offersError;
        this.optInPrices = optInPrices;
        this.rlNectarOffersBottom = rlNectarOffersBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNectarOffersBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is not attached and takes no layout parameters from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNectarOffersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, and parent only feeds the root's layout parameters. The
        // manual attach below throws NullPointerException if parent is null while attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_nectar_offers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNectarOffersBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Each step sets id first and then searches; on a null result, the break lands after the
        // block with id naming that view. For example, with offers_download missing, the first
        // seven lookups succeed, id is R.id.offers_download, and nothing after it is searched.
        missingId: {
            id = R.id.primaryButton;
            // ViewBindings.findChildViewById searches only the root's descendants and returns null
            // if the root is not a ViewGroup. A matching view of another class throws
            // ClassCastException at this assignment.
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The order of these lookups decides which id is reported when several views are
            // missing, since the search stops at the first failure.
            id = R.id.swipe_refresh;
            SwipeRefreshLayout nectarOffersSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (nectarOffersSwipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.iv_nectar_offers_empty;
            ImageView ivNectarOffersEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivNectarOffersEmpty == null) {
                break missingId;
            }

            id = R.id.offers_empty;
            ComponentNectarOffersEmpty componentNectarOffersBonusPointsEmpty = ViewBindings.findChildViewById(rootView, id);
            if (componentNectarOffersBonusPointsEmpty == null) {
                break missingId;
            }

            id = R.id.offers_app;
            ComponentNectarOffersApp offersApp = ViewBindings.findChildViewById(rootView, id);
            if (offersApp == null) {
                break missingId;
            }

            id = R.id.offers_download;
            ComponentNectarOffersDownload offersDownload = ViewBindings.findChildViewById(rootView, id);
            if (offersDownload == null) {
                break missingId;
            }

            id = R.id.offers_error;
            ComponentNectarOffersError offersError = ViewBindings.findChildViewById(rootView, id);
            if (offersError == null) {
                break missingId;
            }

            id = R.id.opt_in_prices;
            ComponentYourNectarPricesOptIn optInPrices = ViewBindings.findChildViewById(rootView, id);
            if (optInPrices == null) {
                break missingId;
            }

            id = R.id.rl_nectar_offers_bottom;
            RelativeLayout rlNectarOffersBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlNectarOffersBottom == null) {
                break missingId;
            }

            // The cast requires the top view to be a ConstraintLayout. The argument order must
            // match the constructor, because several parameters share a type, such as the two
            // Buttons.
            return new FragmentNectarOffersBinding((ConstraintLayout) rootView, primaryButton, secondaryButton, nectarOffersSwipeRefreshLayout, recyclerView, ivNectarOffersEmpty, componentNectarOffersBonusPointsEmpty, offersApp, offersDownload, offersError, optInPrices, rlNectarOffersBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the name from getResourceName, in the form package:id/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
