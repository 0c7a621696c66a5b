/*
 * Rebuilds the manual entry screen's navigation arguments from a Bundle. A key that is absent
 * falls back to the same default the constructor uses.
 */
package app.nectarcard

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The manual entry screen's arguments: a scanned card number to prefill (empty when typed by
 * hand) and whether the terms are shown.
 */
data class AddManualNectarCardFragmentArgs(
    val nectarCard: String = "",
    val showTermsAndConditions: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddManualNectarCardFragmentArgs {
            // Set before any value is read, so anything the Bundle unparcels resolves against this
            // app's classes.
            bundle.classLoader = AddManualNectarCardFragmentArgs::class.java.classLoader
            return AddManualNectarCardFragmentArgs(
                bundle.getString("nectarCard") ?: "",
                bundle.getBoolean("showTermsAndConditions", false)
            )
        }
    }
}
