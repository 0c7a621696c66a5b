/*
 * Writes a CheckoutPaymentState into BasketItemAdapter's shoppingState field by reference, so the
 * adapter shares that instance.
 */
package app.basket;

import com.alnolia.ssa.presentation.views.basket.BasketItemAdapter;

import app.checkout.CheckoutPaymentState;

public abstract class BasketFragmentInjector {
    public static void injectNavigator(BasketItemAdapter target, CheckoutPaymentState s) {
        target.shoppingState = s;
    }
}
