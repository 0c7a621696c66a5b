/*
 * Binds the activity_nectar_offers layout, whose children are all required: two buttons, five
 * custom offer components (app, empty, download, error, price opt-in), a LinearLayout, a divider,
 * a RecyclerView, an ImageView and a SwipeRefreshLayout. inflate builds the tree and hands it to
 * bind. bind looks each child up in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The root ConstraintLayout is exposed
 * twice, as root and as contentLayout.
 */
package app.binding;

import com.alnolia.ssa.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.presentation.views.nectarOffers.ComponentNectarOffersApp;
import com.alnolia.ssa.presentation.views.nectarOffers.ComponentNectarOffersDownload;
import com.alnolia.ssa.presentation.views.nectarOffers.ComponentNectarOffersEmpty;
import com.alnolia.ssa.presentation.views.nectarOffers.ComponentNectarOffersError;
import com.alnolia.ssa.presentation.views.nectarOffers.ComponentYourNectarPricesOptIn;

public final class NectarOffersBinding implements ViewBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ComponentNectarOffersApp offersApp;
    public final ComponentNectarOffersEmpty offersEmpty;
    public final ComponentNectarOffersDownload offersDownload;
    /**
     * Typed as plain View, so only View methods are available on the divider without a cast.
     */
    public final View divider;
    public final LinearLayout linearLayout;
    /**
     * Not a separate child: bind stores the root itself here.
     */
    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;
    public final ComponentNectarOffersError offersError;
    public final ComponentYourNectarPricesOptIn optInPrices;
    public final SwipeRefreshLayout swipeRefresh;
    public final ImageView imageView;
    private final ConstraintLayout root;

    /**
     * root and contentLayout are separate parameters, but bind passes the same cast root view for
     * both.
     */
    private NectarOffersBinding(ConstraintLayout root, Button primaryButton, Button secondaryButton, ComponentNectarOffersApp offersApp, ComponentNectarOffersEmpty offersEmpty, ComponentNectarOffersDownload offersDownload, View divider, LinearLayout linearLayout, ConstraintLayout contentLayout, RecyclerView recyclerView, ComponentNectarOffersError offersError, ComponentYourNectarPricesOptIn optInPrices, SwipeRefreshLayout swipeRefresh, ImageView imageView) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.offersApp = offersApp;
        this.offersEmpty = offersEmpty;
        this.offersDownload = offersDownload;
        this.divider = divider;
        this.linearLayout = linearLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.offersError = offersError;
        this.optInPrices = optInPrices;
        this.swipeRefresh = swipeRefresh;
        this.imageView = imageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static NectarOffersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; false returns the layout root, which is attached
        // manually when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_nectar_offers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is primaryButton, secondaryButton, offers_app, offers_empty, offers_download,
     * offers_error, opt_in_prices, linearLayout, divider, recyclerView, imageView, swipe_refresh.
     * It differs from both the field order and the constructor's parameter order, so reordering
     * one does not reorder the others.
     */
    public static NectarOffersBinding bind(View rootView) {
        int id;
        // Every lookup sets id first, so when one returns null, id names that view. Eight of the
        // checks have an explicit break. The opt_in_prices, divider, imageView and swipe_refresh
        // checks have none: a null there skips the if body and control falls out through the
        // enclosing blocks. For example, with no divider, id holds the divider id, that if is
        // skipped, and execution leaves every outer if and reaches the throw. Both routes end
        // identically.
        missingId: {
            id = R.id.primaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton != null) {
                id = R.id.secondaryButton;
                Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
                if (secondaryButton != null) {
                    id = R.id.offers_app;
                    ComponentNectarOffersApp offersApp = ViewBindings.findChildViewById(rootView, id);
                    if (offersApp != null) {
                        id = R.id.offers_empty;
                        ComponentNectarOffersEmpty offersEmpty = ViewBindings.findChildViewById(rootView, id);
                        if (offersEmpty != null) {
                            id = R.id.offers_download;
                            ComponentNectarOffersDownload offersDownload = ViewBindings.findChildViewById(rootView, id);
                            if (offersDownload != null) {
                                id = R.id.offers_error;
                                ComponentNectarOffersError offersError = ViewBindings.findChildViewById(rootView, id);
                                if (offersError != null) {
                                    id = R.id.opt_in_prices;
                                    ComponentYourNectarPricesOptIn optInPrices = ViewBindings.findChildViewById(rootView, id);
                                    if (optInPrices != null) {
                                        id = R.id.linearLayout;
                                        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (linearLayout != null) {
                                            id = R.id.divider;
                                            View divider = ViewBindings.findChildViewById(rootView, id);
                                            if (divider != null) {
                                                // The root is cast only after the first nine
                                                // children exist. A root of another type raises
                                                // ClassCastException here instead of the
                                                // missing-view exception.
                                                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                                                id = R.id.recyclerView;
                                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                                if (recyclerView != null) {
                                                    id = R.id.imageView;
                                                    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                                                    if (imageView != null) {
                                                        id = R.id.swipe_refresh;
                                                        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                                                        if (swipeRefresh != null) {
                                                            // Arguments follow the constructor's parameter
                                                            // order, with the root passed in both the root and
                                                            // contentLayout positions.
                                                            return new NectarOffersBinding(contentLayout, primaryButton, secondaryButton, offersApp, offersEmpty, offersDownload, divider, linearLayout, contentLayout, recyclerView, offersError, optInPrices, swipeRefresh, imageView);
                                                        }
                                                    }
                                                } else {
                                                    break missingId;
                                                }
                                            }
                                        } else {
                                            break missingId;
                                        }
                                    }
                                } else {
                                    break missingId;
                                }
                            } else {
                                break missingId;
                            }
                        } else {
                            break missingId;
                        }
                    } else {
                        break missingId;
                    }
                } else {
                    break missingId;
                }
            } else {
                break missingId;
            }
        }
        // Reached only on a failed lookup, because the single success path returns from inside the
        // block.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
