/*
 * Carries the single showFirstTimeQRCode navigation argument and rebuilds it from a Bundle.
 */
package app.mitanex

import androidx.navigation.NavArgs
import android.os.Bundle
import kotlin.jvm.JvmStatic

data class MitaNexRequiredFragmentArgs(
    val showFirstTimeQRCode: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MitaNexRequiredFragmentArgs {
            // The args class's own class loader is set on the bundle before any value is read from
            // it.
            bundle.classLoader = MitaNexRequiredFragmentArgs::class.java.classLoader
            val __showFirstTimeQRCode : Boolean
            if (bundle.containsKey("showFirstTimeQRCode")) {
                __showFirstTimeQRCode = bundle.getBoolean("showFirstTimeQRCode")
            } else {
                // A missing key falls back to false, so an empty bundle still produces valid args.
                __showFirstTimeQRCode = false
            }
            return MitaNexRequiredFragmentArgs(__showFirstTimeQRCode)
        }
    }
}
