/*
 * Three static setters fill BasketFragment's presenter, shoppingState and vibrationService fields.
 * Each call replaces only its own field, so they may run in any order.
 */
package app.basket;

import com.alnolia.ssa.presentation.views.basket.BasketFragment;

import app.checkout.CheckoutPaymentState;

import app.navigation.ActionListener;

public abstract class BasketFragmentInjectors {
    public static void injectPresenter(BasketFragment target, BasketPresenter p) {
        target.presenter = p;
    }

    public static void injectNavigator(BasketFragment target, CheckoutPaymentState i) {
        target.shoppingState = i;
    }

    public static void injectFactory(BasketFragment target, ActionListener de) {
        target.vibrationService = de;
    }
}
