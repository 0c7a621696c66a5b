/*
 * Adapts the AppsFlyer SDK singleton to AppsFlyerWrapper and passes the application context to
 * each SDK call that takes a context. Each method fetches the instance anew and does nothing if it
 * is null. subscribeDeepLink sets a custom link domain before subscribing, and each deep-link
 * result is then resolved against the caller's action map.
 */
package app.api

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult

class AppsFlyerClient(
    private val application: Application
) : AppsFlyerWrapper {

    private fun getAppsFlyerLib(): AppsFlyerLib? = AppsFlyerLib.getInstance()

    override fun init(sdkKey: String) {
        val lib = getAppsFlyerLib()
        lib?.init(sdkKey, null, application.applicationContext)
        lib?.start(application)
    }

    override fun logEvent(event: String, params: Map<String, Any>) {
        getAppsFlyerLib()?.logEvent(application.applicationContext, event, params)
    }

    override fun subscribeDeepLink(
        deepLinkFns: Map<String, () -> Unit>,
        defaultFn: () -> Unit
    ) {
        getAppsFlyerLib()?.setOneLinkCustomDomain("links.shopapp.example")
        getAppsFlyerLib()?.subscribeForDeepLink { result ->
            handleDeepLink(defaultFn, deepLinkFns, result)
        }
    }

    private fun handleDeepLink(
        defaultFn: () -> Unit,
        deepLinkFns: Map<String, () -> Unit>,
        result: DeepLinkResult
    ) {
        if (result.status != DeepLinkResult.Status.FOUND) {
            defaultFn.invoke()
        }

        // A link value with no matching action runs the default, and a result that carries no
        // value triggers nothing more here.
        result.deepLink?.deepLinkValue?.let { deepLinkValue ->
            deepLinkFns[deepLinkValue]?.invoke() ?: defaultFn.invoke()
        }
    }

    override fun stop() {
        getAppsFlyerLib()?.stop(true, application.applicationContext)
    }
}
