/*
 * Inverts the startShopMode argument into fromCheckout. An absent key reads as true, so
 * fromCheckout is false. Example: startShopMode false gives fromCheckout true.
 */
package app.qrcode

import android.os.Bundle
import androidx.navigation.NavArgs

data class ScanQRCodeViewModel(
  val fromCheckout: Boolean
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ScanQRCodeViewModel {
      bundle.classLoader = ScanQRCodeViewModel::class.java.classLoader
      // The guide opens the scanner with startShopMode; without it the scanner was opened for the
      // till's code at checkout.
      return ScanQRCodeViewModel(!bundle.getBoolean("startShopMode", true))
    }
  }
}
