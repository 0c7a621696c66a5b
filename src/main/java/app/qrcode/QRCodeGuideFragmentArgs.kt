/*
 * Typed navigation arguments for the QR code guide, read from a Bundle in which a missing
 * startShopMode key defaults to false.
 */
package app.qrcode

import androidx.navigation.NavArgs
import android.os.Bundle

data class QRCodeGuideFragmentArgs(
  val startShopMode: Boolean
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QRCodeGuideFragmentArgs {
      // Sets the class loader before any value is read from the bundle.
      bundle.classLoader = QRCodeGuideFragmentArgs::class.java.classLoader
      val __startShopMode : Boolean
      if (bundle.containsKey("startShopMode")) {
        __startShopMode = bundle.getBoolean("startShopMode")
      } else {
        __startShopMode = false
      }
      return QRCodeGuideFragmentArgs(__startShopMode)
    }
  }
}
