/*
 * Suspending UI hooks that add-item rules such as MobilePayAddItemRules call to report a
 * restricted item, pass on a payment method or refresh the add-item view.
 */
package app.basket.items

import app.checkout.CheckoutPaymentState

import com.alnolia.ssa.domain.models.ProductItem

/**
 * Passed to ShoppingManager.addProductToBasket; each method suspends.
 */
interface ScanCallbacks {
    suspend fun notifyItemRestricted(productItem: ProductItem)

    suspend fun handleRestrictedItem(paymentMethod: CheckoutPaymentState.PaymentMethod)

    suspend fun notifyAgeRestricted()

    suspend fun notifyAddItemUi()
}
