/*
 * Reads the add-card screen's single navigation argument, whether to show terms and conditions,
 * from a Bundle.
 */
package app.nectar

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddNectarFragmentArgs(val showTermsAndConditions: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddNectarFragmentArgs {
            // The class loader is set before the flag is read.
            bundle.classLoader = AddNectarFragmentArgs::class.java.classLoader
            // An absent key gives false.
            val __showTermsAndConditions = if (bundle.containsKey("showTermsAndConditions")) {
                bundle.getBoolean("showTermsAndConditions")
            } else {
                false
            }
            return AddNectarFragmentArgs(__showTermsAndConditions)
        }
    }
}
