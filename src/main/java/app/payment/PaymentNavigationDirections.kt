/*
 * Builds the navigation action from the payment screen to the QR code guide screen. The companion
 * factory is the only way to create it, and it carries the shop-mode flag as the action's single
 * argument.
 */
package app.payment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alnolia.ssa.R

abstract class PaymentNavigationDirections {
    private data class ActionPaymentFragmentToQrCodeGuideFragment(
        val startShopMode: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_payment_fragment_to_qr_code_guide_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A new Bundle is built on each read, with the flag stored under the key
                // startShopMode.
                result.putBoolean("startShopMode", this.startShopMode)
                return result
            }
    }

    companion object {
        fun toQrCodeGuide(startShopMode: Boolean): NavDirections {
            return ActionPaymentFragmentToQrCodeGuideFragment(startShopMode)
        }
    }
}
