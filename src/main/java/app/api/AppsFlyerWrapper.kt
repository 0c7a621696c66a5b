/*
 * Events go out as a name with a parameter map, and deep links are handled by a map of named
 * handlers plus a default.
 */
package app.api

/** Attribution and deep links through the AppsFlyer SDK. */
interface AppsFlyerWrapper {
    fun init(sdkKey: String)
    fun logEvent(event: String, params: Map<String, Any>)
    fun subscribeDeepLink(deepLinkFns: Map<String, () -> Unit>, defaultFn: () -> Unit)
    fun stop()
}
