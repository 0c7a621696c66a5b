/*
 * Holds restricted products back when an item is added and reports them through the ScanCallbacks
 * given at construction. Once attachAnalytics has run, it also reports them to the analytics
 * service.
 */
package app.basket.items

import app.api.AnalyticsService
import app.api.BasketEvent
import app.checkout.CheckoutPaymentState
import com.alnolia.ssa.domain.models.Basket
import com.alnolia.ssa.domain.models.ProductItem

/**
 * Rules of a store paid by phone only: with no till to check an age or take off a tag, a
 * restricted item can't stay in the basket while the store enforces restrictions; it is taken back
 * and the restricted-item dialog is shown.
 */
class MobilePayAddItemRules(private val addItemUICallback: ScanCallbacks) : AddItemRules {
    /**
     * This stays null until attachAnalytics runs; until then handleAgeRestricted skips tracking
     * but still notifies the UI.
     */
    private var firebaseAnalyticsService: AnalyticsService? = null

    override fun requiresConfirmation(basket: Basket, productItem: ProductItem): Boolean =
        productItem.restrictionType != null

    /**
     * When secondFlag is set, a restricted item is refused: secondFlag true with a restriction
     * type gives false. With secondFlag false, every item passes.
     */
    override fun canAddItem(productItem: ProductItem, firstFlag: Boolean, secondFlag: Boolean): Boolean =
        !secondFlag || productItem.restrictionType == null

    override suspend fun runAddItemCallback() {
        addItemUICallback.notifyAddItemUi()
    }

    override suspend fun handleAgeRestricted(item: ProductItem) {
        // Tracking comes before the UI callback, so the event is sent even if the callback
        // suspends for a long time.
        firebaseAnalyticsService?.track(BasketEvent.ScannedRestricted(item))
        addItemUICallback.notifyItemRestricted(item)
    }

    override fun attachAnalytics(firebaseAnalyticsService: AnalyticsService) {
        this.firebaseAnalyticsService = firebaseAnalyticsService
    }

    override suspend fun handleItemRestriction(item: ProductItem, paymentMethod: CheckoutPaymentState.PaymentMethod) {
        // An item without a restriction type returns here without any callback.
        if (item.restrictionType != null) addItemUICallback.handleRestrictedItem(paymentMethod)
    }
}
