/*
 * Reads the enable_one_trust_banner flag from the dataStore.xml secure preferences, answering
 * false when the key is absent.
 */
package app.common

import android.content.Context
import app.security.SecurePreferences

/**
 * Answers the enable_one_trust_banner switch that MainApplication copies from remote config into
 * dataStore.xml; false until it has been copied.
 */
class IsOneTrustBannerEnabledUseCase(private val context: Context) {

    /**
     * A new SecurePreferences is opened on every call, so nothing read is kept in this object
     * between calls.
     */
    operator fun invoke(): Boolean =
        SecurePreferences(context, "", DATA_STORE_FILE_NAME).getBoolean(ENABLE_ONE_TRUST_BANNER, false)

    private companion object {
        const val ENABLE_ONE_TRUST_BANNER = "enable_one_trust_banner"
        const val DATA_STORE_FILE_NAME = "dataStore.xml"
    }
}
