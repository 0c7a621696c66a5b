/*
 * Implements AddItemRules so that nothing needs confirmation and nothing is blocked; only
 * restriction notices and the add-item notice reach the UI, through ScanCallbacks.
 */
package app.basket.items

import app.api.AnalyticsService
import app.checkout.CheckoutPaymentState
import com.alnolia.ssa.domain.models.Basket
import com.alnolia.ssa.domain.models.ItemRestrictionType
import com.alnolia.ssa.domain.models.ProductItem

class ItemRestrictionHandler(private val addItemUICallback: ScanCallbacks) : AddItemRules {
    override fun requiresConfirmation(basket: Basket, productItem: ProductItem): Boolean {
        return false
    }

    override suspend fun handleItemRestriction(
        item: ProductItem,
        paymentMethod: CheckoutPaymentState.PaymentMethod
    ) {
        // Age-restricted items only trigger a notice, security-restricted ones pass the payment
        // method on, and any other restriction type does nothing.
        when (item.restrictionType) {
            ItemRestrictionType.AgeRestricted -> addItemUICallback.notifyAgeRestricted()
            ItemRestrictionType.SecurityRestricted -> addItemUICallback.handleRestrictedItem(
                paymentMethod
            )

            else -> Unit
        }
    }

    override fun canAddItem(
        productItem: ProductItem,
        isConfirmed: Boolean,
        isRestricted: Boolean
    ): Boolean {
        // Always true, whatever the flags, so restrictions never stop an item being added here.
        return true
    }

    /**
     * Does nothing here; age restriction is signalled from handleItemRestriction instead.
     */
    override suspend fun handleAgeRestricted(item: ProductItem) {
    }

    override fun attachAnalytics(firebaseAnalyticsService: AnalyticsService) {
    }

    override suspend fun runAddItemCallback() {
        addItemUICallback.notifyAddItemUi()
    }
}
