/*
 * Rebuilds the screen's receipt id from its navigation bundle.
 */
package app.receiptdetail

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The receipt detail screen's argument: the shop id of the receipt, under the "shopId" key that
 * ReceiptsDirections and NavigationService.showReceiptDetail write.
 */
data class ReceiptDetailViewModel(
    val receiptId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReceiptDetailViewModel {
            // Set before reading, so bundle values unpack with the app's class loader.
            bundle.classLoader = ReceiptDetailViewModel::class.java.classLoader
            // A missing key fails fast; without this check getInt would silently return 0 as the
            // id.
            if (!bundle.containsKey("shopId")) {
                throw IllegalArgumentException("Required argument \"shopId\" is missing and does not have an android:defaultValue")
            }
            return ReceiptDetailViewModel(bundle.getInt("shopId"))
        }
    }
}
