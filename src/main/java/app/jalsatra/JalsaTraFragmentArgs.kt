/*
 * Carries the store id, the store name and the launched flag to the store-status screen, and
 * rebuilds them from a navigation Bundle.
 */
package app.jalsatra

import androidx.navigation.NavArgs
import android.os.Bundle

data class JalsaTraFragmentArgs(
    val storeId: String,
    val storeName: String,
    val storeLaunched: Boolean
) : NavArgs {
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): JalsaTraFragmentArgs {
            // This is set before any read so that the Bundle unpacks with this class's loader.
            bundle.classLoader = JalsaTraFragmentArgs::class.java.classLoader
            // A missing key falls back to a default of "" or false, but a key that is present with
            // a null string throws. For example, an empty Bundle gives ("", "", false).
            val storeId = if (bundle.containsKey("storeId")) {
                bundle.getString("storeId") ?: throw IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value.")
            } else ""
            val storeName = if (bundle.containsKey("storeName")) {
                bundle.getString("storeName") ?: throw IllegalArgumentException("Argument \"storeName\" is marked as non-null but was passed a null value.")
            } else ""
            val storeLaunched = if (bundle.containsKey("storeLaunched")) {
                bundle.getBoolean("storeLaunched")
            } else false
            return JalsaTraFragmentArgs(storeId, storeName, storeLaunched)
        }
    }
}
