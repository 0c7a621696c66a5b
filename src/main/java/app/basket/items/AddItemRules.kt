/*
 * Declares the rules a store applies when a product is scanned into the basket. Two checks answer
 * at once whether an item needs confirmation or may go in, and suspending hooks react to a
 * restricted item.
 */
package app.basket.items

import com.alnolia.ssa.domain.models.Basket
import com.alnolia.ssa.domain.models.ProductItem

import app.api.AnalyticsService

import app.checkout.CheckoutPaymentState

/**
 * The two checks return booleans at once; loading, removing and updating products suspend.
 */
interface AddItemRules {
    fun requiresConfirmation(basket: Basket, productItem: ProductItem): Boolean

    fun canAddItem(productItem: ProductItem, firstFlag: Boolean, secondFlag: Boolean): Boolean

    suspend fun runAddItemCallback()

    suspend fun handleAgeRestricted(item: ProductItem)

    /**
     * MobilePayAddItemRules keeps this service for later tracking and tracks nothing before this
     * call.
     */
    fun attachAnalytics(firebaseAnalyticsService: AnalyticsService)

    suspend fun handleItemRestriction(item: ProductItem, paymentMethod: CheckoutPaymentState.PaymentMethod)
}
