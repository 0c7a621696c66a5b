/*
 * Navigation actions out of the QR code guide, each a private NavDirections data class pairing a
 * resource action id with a Bundle holding one boolean. Callers reach them only through the
 * companion factories, which return the NavDirections interface. The bundle keys must match the
 * ones the destination's argument parser reads, such as startShopMode in
 * QRCodeGuideFragmentArgs.fromBundle.
 */
package app.qrcode

import com.alnolia.ssa.R
import androidx.navigation.NavDirections
import android.os.Bundle

abstract class QRCodeGuideFragmentDirections private constructor() {
  private data class ActionQrCodeGuideFragmentToScanQRCodeFragment(
    val startShopMode: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_qr_code_guide_fragment_to_scan_q_r_code_fragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changing one returned bundle never
        // affects a later read.
        val result = Bundle()
        result.putBoolean("startShopMode", this.startShopMode)
        return result
      }
  }

  private data class ActionQrCodeGuideFragmentToCantFindTillQRCodeFragment(
    val startShopMode: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_qr_code_guide_fragment_to_cant_find_till_q_r_code_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("startShopMode", this.startShopMode)
        return result
      }
  }

  private data class ActionQrCodeGuideFragmentToMitaNexRequiredFragment(
    val showFirstTimeQRCode: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_qr_code_guide_fragment_to_colleague_check_required_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showFirstTimeQRCode", this.showFirstTimeQRCode)
        return result
      }
  }

  companion object {
    fun actionToScanQRCodeFragment(startShopMode: Boolean): NavDirections =
        ActionQrCodeGuideFragmentToScanQRCodeFragment(startShopMode)

    fun actionToCantFindTillQRCodeFragment(startShopMode: Boolean): NavDirections =
        ActionQrCodeGuideFragmentToCantFindTillQRCodeFragment(
        startShopMode)

    /**
     * The parameter defaults to false, so actionToMitaNexRequiredFragment() puts
     * showFirstTimeQRCode=false in the bundle.
     */
    fun actionToMitaNexRequiredFragment(showFirstTimeQRCode: Boolean = false): NavDirections
        = ActionQrCodeGuideFragmentToMitaNexRequiredFragment(showFirstTimeQRCode)
  }
}
