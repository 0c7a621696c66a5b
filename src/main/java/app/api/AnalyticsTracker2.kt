/*
 * Sends analytics events through an AppsFlyerWrapper and routes incoming deep links to
 * bottom-navigation tabs. initialize must run before any logging, because it starts the wrapper
 * with the SDK key. It also registers a key-to-action map whose actions call selectTab on the
 * HomeView, with the None tab as the fallback. Each log method reads its values from
 * UserDataProvider and CheckoutPaymentState at call time and keys them by EventParam. trackEvent
 * swaps those enum keys for their string names before handing the event to the wrapper.
 */
package app.api

import app.checkout.CheckoutPaymentState
import app.config.UserDataProvider
import app.navigation.HomeView
import com.alnolia.ssa.domain.models.Basket
import com.alnolia.ssa.presentation.views.bottomNavigation.OpenTab

class AnalyticsTracker2(
    private val appsFlyer: AppsFlyerWrapper,
    private val navigation: HomeView,
    private val shopping: CheckoutPaymentState,
    private val userData: UserDataProvider
) : AppsFlyerAnalyticsService {

    /**
     * These are the names sent for each event, and a constant's name and its sent name can differ,
     * as with SendBasketAmountAtTill.
     */
    enum class AnalyticsEvent(val value: String) {
        SendBasketAmountAtTill("AndroidTransferToTill"),
        MobilePayShoppingDone("GooglePay"),
        RegistrationComplete("RegistrationComplete"),
        ItemAddedToBasket("ItemAddedToBasket"),
        LoginSuccessful("LoginSuccessful")
    }
    enum class EventParam(val value: String) {
        PaymentMethod("issa_payment_method"),
        StoreId("issa_store_id"),
        CustomerId("customer_user_id"),
        BasketTotal("af_revenue"),
        Currency("af_currency")
    }
    override fun initialize(sdkKey: String) {
        appsFlyer.init(sdkKey)

        // Deep-link values are matched by exact string, so a link value must equal one of these
        // three keys to open a specific tab.
        val deepLinkActions = mapOf<String, () -> Unit>(
            "ShoppingList" to { openShoppingListTab() },
            "Basket" to { openBasketTab() },
            "Nectar" to { openNectarTab() }
        )

        appsFlyer.subscribeDeepLink(deepLinkActions) {
            openNoneTab()
        }
    }
    override fun stopTracking() {
        appsFlyer.stop()
    }

    override fun logLoginSuccessful() = trackEvent(
        event = AnalyticsEvent.LoginSuccessful,
        params = mapOf(EventParam.CustomerId to userData.getUserId())
    )

    override fun logRegistrationComplete() = trackEvent(
        event = AnalyticsEvent.RegistrationComplete,
        params = mapOf(EventParam.CustomerId to userData.getUserId())
    )

    override fun logItemAddedToBasket() = trackEvent(
        event = AnalyticsEvent.ItemAddedToBasket,
        params = mapOf(
            EventParam.StoreId to shopping.getStoreId(),
            EventParam.CustomerId to userData.getUserId()
        )
    )

    /**
     * The payment method is filled with this event's own sent name, and revenue comes from the
     * passed basket rather than from checkout state.
     */
    override fun logBasketAtTill(basket: Basket) = trackEvent(
        event = AnalyticsEvent.SendBasketAmountAtTill,
        params = mapOf(
            EventParam.PaymentMethod to AnalyticsEvent.SendBasketAmountAtTill.value,
            EventParam.StoreId to shopping.getStoreId(),
            EventParam.CustomerId to userData.getUserId(),
            EventParam.BasketTotal to basket.total,
            EventParam.Currency to "GBP"
        )
    )

    override fun logMobilePayDone() = trackEvent(
        event = AnalyticsEvent.MobilePayShoppingDone,
        params = mapOf(
            EventParam.PaymentMethod to AnalyticsEvent.MobilePayShoppingDone.value,
            EventParam.StoreId to shopping.getStoreId(),
            EventParam.CustomerId to userData.getUserId(),
            EventParam.BasketTotal to shopping.getReceiptTotal(),
            EventParam.Currency to "GBP"
        )
    )

    /**
     * Enum keys become their string names, so StoreId to 42 is sent as issa_store_id to 42, and a
     * null map sends the event with no parameters. Every EventParam name is distinct, so mapKeys
     * never merges two entries.
     */
    fun trackEvent(event: AnalyticsEvent, params: Map<EventParam, Any>?) {
        val eventParams = params?.mapKeys { it.key.value } ?: emptyMap()
        appsFlyer.logEvent(event.value, eventParams)
    }

    private fun openShoppingListTab() = navigation.selectTab(OpenTab.ShoppingList)
    private fun openBasketTab() = navigation.selectTab(OpenTab.Basket)
    private fun openNectarTab() = navigation.selectTab(OpenTab.Nectar)
    private fun openNoneTab() = navigation.selectTab(OpenTab.None)
}
