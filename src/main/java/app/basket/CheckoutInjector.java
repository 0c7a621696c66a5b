/*
 * Assigns the given FontScaleProvider to ComponentBasketCheckout's fontScaleProvider field,
 * replacing any previous value.
 */
package app.basket;

import com.alnolia.ssa.presentation.views.basket.ComponentBasketCheckout;

import app.layout2.FontScaleProvider;

public abstract class CheckoutInjector {
    public static void injectPresenter(ComponentBasketCheckout target, FontScaleProvider p) {
        target.fontScaleProvider = p;
    }
}
