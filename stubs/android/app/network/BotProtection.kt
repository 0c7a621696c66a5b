// Stands in for the bot-protection SDK (a bot manager that the app starts with the API's base URL and switches on
// or off from the android_akamai_sdk_enabled flag); no registry serves it. It keeps the base URL and the enabled
// flag and does no network.
package app.network

import android.app.Application

object BotProtection {
    @Volatile
    private var enabled: Boolean = false

    @Volatile
    var baseUrl: String? = null
        private set

    @JvmStatic
    fun initialize(application: Application, baseUrl: String) {
        this.baseUrl = baseUrl
        enabled = true
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
