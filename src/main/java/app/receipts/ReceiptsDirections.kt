/*
 * Builds the navigation action from the receipts list to a receipt's detail screen, carrying the
 * shop id in a Bundle under "shopId". Instances come only from the companion factory, and equality
 * and hashing depend on the shop id alone.
 */
package app.receipts

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alnolia.ssa.R

abstract class ReceiptsDirections private constructor() {
    private class ReceiptDetailAction(
        shopId: Int
    ) : NavDirections {
        private val shopId: Int = shopId

        override val actionId: Int = R.id.action_yourReceipts_fragment_to_receiptDetail_fragment

        /**
         * A new Bundle is built on every read, so callers never share one instance.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putInt("shopId", shopId)
                return bundle
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ReceiptDetailAction) {
                return false
            }
            if (shopId != other.shopId) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Using the id itself as the hash is consistent with equals, which compares only
            // shopId.
            return shopId
        }

        override fun toString(): String {
            return "ActionYourReceiptsFragmentToReceiptDetailFragment(shopId=" + shopId + ")"
        }
    }

    companion object DirectionsFactory {
        fun actionToReceiptDetail(shopId: Int): NavDirections {
            return ReceiptDetailAction(shopId)
        }
    }
}
