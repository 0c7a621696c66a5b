package app.basket.items;

import com.alnolia.ssa.domain.models.Basket;
import com.alnolia.ssa.domain.models.ProductItem;

import app.api.AnalyticsService;

import app.checkout.CheckoutPaymentState;

import kotlin.coroutines.Continuation;

/**
 * The two checks return booleans at once; loading, removing and updating products suspend through
 * their Continuation.
 */
public interface AddItemRules {
    boolean canAddProduct(Basket basket, ProductItem productItem);

    boolean isProductAllowed(ProductItem productItem, boolean firstFlag, boolean secondFlag);

    Object loadBasket(Continuation continuation);

    Object removeProduct(ProductItem productItem, Continuation continuation);

    void setCallback(AnalyticsService analyticsService);

    Object updateProduct(ProductItem productItem, CheckoutPaymentState.PaymentMethod paymentMethod, Continuation continuation);
}
