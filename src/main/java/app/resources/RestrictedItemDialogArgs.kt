/*
 * Navigation arguments for a dialog, made of three required strings. fromBundle rebuilds them from
 * a Bundle by reading each key in turn. It throws IllegalArgumentException at the first key that
 * is absent or holds null, so a returned instance always has all three values.
 */
package app.resources

import androidx.navigation.NavArgs
import android.os.Bundle

data class RestrictedItemDialogArgs(
    val productDescription: String,
    val productQuantity: String,
    val imageUrl: String
) : NavArgs {
    companion object ArgsFactory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RestrictedItemDialogArgs {
            // Makes any values unparcelled from this bundle load their classes through this
            // class's loader.
            bundle.classLoader = RestrictedItemDialogArgs::class.java.classLoader
            val __productDescription : String?
            if (bundle.containsKey("productDescription")) {
                // getString returns null both for a stored null and for a value of another type,
                // so either case fails the check below.
                __productDescription = bundle.getString("productDescription")
                if (__productDescription == null) {
                    throw IllegalArgumentException("Argument \"productDescription\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productDescription\" is missing and does not have an android:defaultValue")
            }
            val __productQuantity : String?
            if (bundle.containsKey("productQuantity")) {
                __productQuantity = bundle.getString("productQuantity")
                if (__productQuantity == null) {
                    throw IllegalArgumentException("Argument \"productQuantity\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productQuantity\" is missing and does not have an android:defaultValue")
            }
            val __imageUrl : String?
            if (bundle.containsKey("imageUrl")) {
                __imageUrl = bundle.getString("imageUrl")
                if (__imageUrl == null) {
                    throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            }
            // Every null path above throws, so the three locals are smart-cast to non-null String
            // here.
            return RestrictedItemDialogArgs(__productDescription, __productQuantity, __imageUrl)
        }
    }
}
