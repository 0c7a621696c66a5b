/*
 * Decides how scanned product items are handled against age and security restrictions, records
 * analytics events, and routes UI notifications through the injected ScanCallbacks. Analytics is
 * supplied through attachAnalytics rather than the constructor, so that call must come before
 * requiresConfirmation, which reads the field.
 */
package app.basket.items

import app.api.AnalyticsService
import app.api.BasketEvent
import app.checkout.CheckoutPaymentState
import com.alnolia.ssa.domain.models.Basket
import com.alnolia.ssa.domain.models.ItemRestrictionType
import com.alnolia.ssa.domain.models.ProductItem

class AddItemRestrictionPolicy(
    private val addItemUICallback: ScanCallbacks
) : AddItemRules {

    /**
     * Unset until attachAnalytics runs, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAnalyticsService: AnalyticsService

    override suspend fun runAddItemCallback() {
        return addItemUICallback.notifyAddItemUi()
    }

    override fun requiresConfirmation(basket: Basket, productItem: ProductItem): Boolean {
        // Age restriction is checked before the basket's till flag. Both cases record
        // ScannedRestricted, and anything else records ScannedTagged.
        when {
            productItem.restrictionType == ItemRestrictionType.AgeRestricted -> {
                firebaseAnalyticsService.track(BasketEvent.ScannedRestricted(productItem))
            }
            basket.tillRestricted -> {
                firebaseAnalyticsService.track(BasketEvent.ScannedRestricted(productItem))
            }
            else -> {
                firebaseAnalyticsService.track(BasketEvent.ScannedTagged(productItem))
            }
        }
        // The result does not depend on the branch taken, so every call returns true.
        return true
    }

    override fun canAddItem(
        productItem: ProductItem,
        isRestricted: Boolean,
        isOverridden: Boolean
    ): Boolean {
        // Branch order matters because an override wins over any restriction. For example,
        // isOverridden true with isRestricted true yields true, and an age-restricted item is
        // refused only when it is not overridden.
        return when {
            isOverridden -> true
            isRestricted -> false
            productItem.restrictionType == ItemRestrictionType.AgeRestricted -> false
            else -> true
        }
    }

    override suspend fun handleAgeRestricted(item: ProductItem) {
        addItemUICallback.notifyItemRestricted(item)
    }

    override suspend fun handleItemRestriction(
        item: ProductItem,
        paymentMethod: CheckoutPaymentState.PaymentMethod
    ) {
        // Restriction types other than AgeRestricted and SecurityRestricted produce no
        // notification.
        when (item.restrictionType) {
            ItemRestrictionType.AgeRestricted -> {
                addItemUICallback.notifyAgeRestricted()
            }
            ItemRestrictionType.SecurityRestricted -> {
                addItemUICallback.handleRestrictedItem(paymentMethod)
            }
            else -> {}
        }
    }

    override fun attachAnalytics(firebaseAnalyticsService: AnalyticsService) {
        this.firebaseAnalyticsService = firebaseAnalyticsService
    }
}
