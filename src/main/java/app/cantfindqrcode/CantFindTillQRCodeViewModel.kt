/*
 * Navigation arguments for the QR-code help screen, rebuilt from a Bundle by fromBundle.
 */
package app.cantfindqrcode

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * startShopMode is set when the help was opened from the start-shop QR guide.
 */
data class CantFindTillQRCodeViewModel(
  val startShopMode: Boolean
) : NavArgs {

  fun isFirstTimeQRCode(): Boolean = startShopMode

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CantFindTillQRCodeViewModel {
      // The bundle gets this class's loader before it is read. A missing startShopMode key yields
      // false.
      bundle.classLoader = CantFindTillQRCodeViewModel::class.java.classLoader
      return CantFindTillQRCodeViewModel(bundle.getBoolean("startShopMode", false))
    }
  }
}
