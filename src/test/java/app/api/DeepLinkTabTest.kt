/*
 * Drives AppsFlyerClient's private handleDeepLink by reflection, using the functions that
 * AnalyticsTracker2 subscribes. A found link opens its tab, and a result with no link opens the
 * default exactly once.
 */
package app.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.checkout.CheckoutPaymentState
import app.config.UserDataProvider
import app.navigation.HomeView
import com.alnolia.ssa.presentation.views.bottomNavigation.OpenTab
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import java.lang.reflect.Proxy
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** AppsFlyerClient hands AppsFlyer's deep-link results to the tracker's tab choice (the value rules: AnalyticsTracker2Test). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkTabTest {
    private val tabs = mutableListOf<OpenTab>()
    private val client = AppsFlyerClient(ApplicationProvider.getApplicationContext())

    /** Takes the tracker's deep-link actions and hands each result to the AppsFlyer client's own handling. */
    private val links = object : AppsFlyerWrapper by proxy() {
        // A no-op until subscribeDeepLink runs, so results delivered before initialize are
        // dropped.
        var deliver: (DeepLinkResult) -> Unit = {}
        override fun init(sdkKey: String) {}
        override fun subscribeDeepLink(deepLinkFns: Map<String, () -> Unit>, defaultFn: () -> Unit) {
            // The parameter types must match the private method's signature in this order, or
            // getDeclaredMethod throws NoSuchMethodException. isAccessible lets invoke reach the
            // private method.
            val handle = AppsFlyerClient::class.java.getDeclaredMethod("handleDeepLink",
                Function0::class.java, Map::class.java, DeepLinkResult::class.java).apply { isAccessible = true }
            // Arguments go default function first, then the link map, then the result.
            deliver = { handle.invoke(client, defaultFn, deepLinkFns, it) }
        }
    }

    /**
     * A dynamic proxy of T that passes each call's method name and arguments to call and returns
     * its result, null by default. links relies on it for the wrapper methods it does not
     * override.
     */
    private inline fun <reified T> proxy(crossinline call: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> call(m.name, args) } as T

    /**
     * Wraps a deep link whose JSON carries deep_link_value, with null as the second argument.
     */
    private fun found(value: String) = DeepLinkResult(DeepLink.AFInAppEventType(JSONObject().put("deep_link_value", value)), null)

    @Test
    fun aFoundLinkOpensItsTabAndNoLinkTheDefault() {
        val home = proxy<HomeView> { name, args -> if (name == "selectTab") tabs += args!![0] as OpenTab; null }
        AnalyticsTracker2(links, home, CheckoutPaymentState(), proxy<UserDataProvider>()).initialize("key")
        links.deliver(found("Nectar"))
        // a result with no link (not found) opens the default tab once
        links.deliver(DeepLinkResult(null, null))
        // The found result selects its one tab, and the empty result selects exactly one None.
        assertEquals(listOf(OpenTab.Nectar, OpenTab.None), tabs)
    }
}
