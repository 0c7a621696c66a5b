/*
 * Holds the store list passed to the store-selection screen and rebuilds it from a navigation
 * Bundle, failing fast when the entry is missing, null or of a type a Bundle cannot carry.
 */
package app.presentation.selectstore

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.alnolia.ssa.domain.models.StoreList
import java.io.Serializable

data class SelectStoreFragmentArgs(
    val stores: StoreList
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectStoreFragmentArgs {
            // Set before reading so that a parcelled StoreList can be unmarshalled with a class
            // loader that knows its class.
            bundle.classLoader = SelectStoreFragmentArgs::class.java.classLoader
            val __stores : StoreList?
            if (bundle.containsKey("stores")) {
                // Checked at run time, so a StoreList that is neither Parcelable nor Serializable
                // throws here instead of being cast.
                if (Parcelable::class.java.isAssignableFrom(StoreList::class.java) || Serializable::class.java.isAssignableFrom(StoreList::class.java)) {
                    __stores = bundle.get("stores") as StoreList?
                } else {
                    throw UnsupportedOperationException(StoreList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__stores == null) {
                    throw IllegalArgumentException("Argument \"stores\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"stores\" is missing and does not have an android:defaultValue")
            }
            return SelectStoreFragmentArgs(__stores)
        }
    }
}
