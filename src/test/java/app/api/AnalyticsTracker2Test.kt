/*
 * Checks which tab each deep-link value selects. An AppsFlyerWrapper object keeps the link map and
 * default function that AnalyticsTracker2 subscribes in initialize, and a recording HomeView proxy
 * collects the tabs passed to selectTab.
 */
package app.api

import app.checkout.CheckoutPaymentState
import app.config.UserDataProvider
import app.navigation.HomeView
import com.alnolia.ssa.presentation.views.bottomNavigation.OpenTab
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class AnalyticsTracker2Test {

    /**
     * Builds a dynamic proxy of interface T that reports each call's method name and arguments,
     * then returns null.
     */
    private inline fun <reified T> recorder(crossinline onCall: (String, Array<out Any?>?) -> Unit): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            onCall(method.name, args); null
        } as T

    @Test
    fun deepLinkValueOpensItsTabAndAnyOtherValueNone() {
        val tabs = mutableListOf<OpenTab>()
        val home = recorder<HomeView> { name, args -> if (name == "selectTab") tabs += args!![0] as OpenTab }
        var links: Map<String, () -> Unit> = emptyMap()
        var fallback: () -> Unit = {}
        val appsFlyer = object : AppsFlyerWrapper {
            override fun init(sdkKey: String) {}
            override fun logEvent(event: String, params: Map<String, Any>) {}
            override fun subscribeDeepLink(deepLinkFns: Map<String, () -> Unit>, defaultFn: () -> Unit) {
                links = deepLinkFns
                fallback = defaultFn
            }
            override fun stop() {}
        }

        AnalyticsTracker2(appsFlyer, home, CheckoutPaymentState(), recorder<UserDataProvider> { _, _ -> })
            .initialize("key")
        // AppsFlyerClient runs the function of the link's value, or the default one.
        listOf("ShoppingList", "Basket", "Nectar", "Offers", "basket").forEach { (links[it] ?: fallback)() }

        // Each value selects exactly one tab. Offers and the lowercase basket both end in None, so
        // neither opens a tab.
        assertEquals(listOf(OpenTab.ShoppingList, OpenTab.Basket, OpenTab.Nectar, OpenTab.None, OpenTab.None), tabs)
    }
}
