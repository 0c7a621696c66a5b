package app.basket.items;

import app.checkout.CheckoutPaymentState;

import com.alnolia.ssa.domain.models.ProductItem;

import kotlin.coroutines.Continuation;

/**
 * Passed to ShoppingManager.scanProduct; each method suspends and may return the coroutine
 * suspension marker instead of a result.
 */
public interface ScanCallbacks {
    Object addProduct(ProductItem productItem, Continuation continuation);

    Object applyOffer(CheckoutPaymentState.PaymentMethod paymentMethod, Continuation continuation);

    Object clearBasket(Continuation continuation);

    Object fetchBasket(Continuation continuation);
}
