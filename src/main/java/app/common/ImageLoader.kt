/*
 * Wraps OneTrustConsentService so that an activity can show the consent banner with one suspending
 * call.
 */
package app.common

import androidx.fragment.app.FragmentActivity
import app.consent.OneTrustConsentService

/**
 * Shows the consent banner (MainActivity's showOneTrustBanner) over the given activity; it waits
 * inside the service until the consent SDK has started.
 */
class ImageLoader(private val consentService: OneTrustConsentService) {

    suspend fun show(activity: FragmentActivity) {
        // Suspends the caller until setupUi returns, passing the fixed banner UI type for this
        // activity.
        consentService.setupUi(activity, OT_BANNER_UI)
    }

    private companion object {
        // The consent SDK's UI type for its banner.
        const val OT_BANNER_UI = 0
    }
}
