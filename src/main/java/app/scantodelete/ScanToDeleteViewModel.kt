/*
 * Rebuilds the dialog's product from its navigation bundle and throws if the parcelable is absent.
 */
package app.scantodelete

import android.os.Bundle
import androidx.navigation.NavArgs
import com.alnolia.ssa.domain.models.ProductItem

data class ScanToDeleteViewModel(
    val product: ProductItem
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScanToDeleteViewModel {
            // Must be set before the parcelable is read, or ProductItem can't be unmarshalled with
            // the app's classes.
            bundle.classLoader = ScanToDeleteViewModel::class.java.classLoader
            @Suppress("DEPRECATION")
            val product = bundle.getParcelable<ProductItem>("productItem")
                ?: throw IllegalArgumentException("Argument \"productItem\" is missing.")
            return ScanToDeleteViewModel(product)
        }
    }
}
