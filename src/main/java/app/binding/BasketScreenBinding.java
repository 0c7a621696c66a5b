/*
 * Holds typed references to the basket screen's views, all taken from one inflated layout whose
 * root is a ConstraintLayout. inflate creates the view tree and hands it to bind. bind looks up
 * each required child by resource ID in a fixed order, then either builds the binding or throws on
 * the first absent view. Once built, every field is final and non-null, so callers use the views
 * without further lookups. The root layout is stored twice: as the private root that getRoot
 * returns and as the public parent field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.presentation.views.basket.BasketView;
import com.alnolia.ssa.presentation.views.basket.ComponentBasketAddProductBarcode;
import com.alnolia.ssa.presentation.views.basket.ComponentBasketRemoveProductBarcode;
import com.alnolia.ssa.presentation.views.shared.DimmableView;
import com.alnolia.ssa.presentation.views.shared.JSFab;

public final class BasketScreenBinding implements ViewBinding {

    /**
     * The same object as parent; this is what getRoot returns.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ComponentBasketAddProductBarcode addBarcodeComponent;

    @NonNull
    public final View basketBackdrop;

    @NonNull
    public final BasketView basketView;

    @NonNull
    public final DimmableView overlayView;

    @NonNull
    public final View footerView;

    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final ComponentBasketRemoveProductBarcode removeBarcodeComponent;

    @NonNull
    public final JSFab fab;

    @NonNull
    public final ComposeView composeView;

    /**
     * Parameter names differ from the field names: backgroundOverlay becomes basketBackdrop,
     * dimmableView becomes overlayView, scanButton becomes fab, transparentBackground becomes
     * composeView and footer becomes footerView. bind passes the root as both rootView and parent.
     */
    private BasketScreenBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundOverlay,
            @NonNull BasketView basketView, @NonNull ComponentBasketAddProductBarcode addProduct,
            @NonNull ComponentBasketRemoveProductBarcode removeProduct,
            @NonNull DimmableView dimmableView, @NonNull JSFab scanButton,
            @NonNull ConstraintLayout parent, @NonNull ComposeView transparentBackground,
            @NonNull View footer) {
        this.rootLayout = rootView;
        this.addBarcodeComponent = addProduct;
        this.basketBackdrop = backgroundOverlay;
        this.basketView = basketView;
        this.overlayView = dimmableView;
        this.footerView = footer;
        this.parent = parent;
        this.removeBarcodeComponent = removeProduct;
        this.fab = scanButton;
        this.composeView = transparentBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BasketScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater uses parent only to build layout params and does
        // not add the view. Attaching is done by hand below, so the same root reaches bind either
        // way.
        View root = inflater.inflate(2131558527, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasketScreenBinding bind(@NonNull View rootView) {
        // i always holds the ID of the lookup in progress. When a lookup returns null, no later
        // assignment runs, so the throw at the end reports exactly that view. For example, if the
        // add-product view is absent, i is 2131362221 when control falls out of the nested checks.
        int i = 2131362095;
        View backgroundOverlay = ViewBindings.findChildViewById(rootView, 2131362095);
        if (backgroundOverlay != null) {
            i = 2131362096;
            BasketView basketView = ViewBindings.findChildViewById(rootView, 2131362096);
            if (basketView != null) {
                i = 2131362221;
                ComponentBasketAddProductBarcode addProduct = ViewBindings.findChildViewById(rootView, 2131362221);
                if (addProduct != null) {
                    i = 2131362236;
                    ComponentBasketRemoveProductBarcode removeProduct = ViewBindings.findChildViewById(rootView,
                            2131362236);
                    if (removeProduct != null) {
                        i = 2131362386;
                        DimmableView dimmableView = ViewBindings.findChildViewById(rootView, 2131362386);
                        if (dimmableView != null) {
                            i = 2131362464;
                            JSFab scanButton = ViewBindings.findChildViewById(rootView, 2131362464);
                            if (scanButton != null) {
                                // The root is cast rather than looked up, because
                                // findChildViewById searches only the views beneath rootView. A
                                // root of any other type throws ClassCastException here.
                                ConstraintLayout parent = (ConstraintLayout) rootView;
                                i = 2131362845;
                                ComposeView transparentBackground = ViewBindings.findChildViewById(rootView, 2131362845);
                                if (transparentBackground != null) {
                                    i = 2131363137;
                                    View footer = ViewBindings.findChildViewById(rootView, 2131363137);
                                    if (footer != null) {
                                        return new BasketScreenBinding(
                                                parent,
                                                backgroundOverlay,
                                                basketView,
                                                addProduct,
                                                removeProduct,
                                                dimmableView,
                                                scanButton,
                                                parent,
                                                transparentBackground,
                                                footer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. getResourceName turns the ID left in i into
        // a readable resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
