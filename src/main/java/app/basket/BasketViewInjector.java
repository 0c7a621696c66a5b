/*
 * Static setters put a SecureStorageProvider and a CheckoutPaymentState into BasketView's public
 * fields. The two assignments are independent of each other.
 */
package app.basket;

import com.alnolia.ssa.presentation.views.basket.BasketView;

import app.checkout.CheckoutPaymentState;

import app.config.SecureStorageProvider;

public abstract class BasketViewInjector {
    public static void injectEventHandler(BasketView target, SecureStorageProvider s) {
        target.secureStorageProvider = s;
    }

    public static void injectNavigator(BasketView target, CheckoutPaymentState i) {
        target.shoppingState = i;
    }
}
