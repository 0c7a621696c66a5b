/*
 * Drives the QR code guide screen: binding a view shows loading while the checkout payment state
 * is loading and clears the stored store id, and user callbacks become analytics tracking plus
 * navigation. Shop mode picks a shopping action or a checkout event for tracking. The injected
 * fields are lateinit, so injectDependencies must run before bindView or any handler reads them.
 */
package app.qrcode

import android.content.Context
import app.api.ShoppingAction
import app.api.CheckoutEvent
import app.base.BaseComponent
import app.checkout.CheckoutPaymentState
import app.config.NectarStorePreferences
import javax.inject.Inject

class QRCodeGuideFragment2(
  context: Context
) : BaseComponent(context), QRCodeGuideContract {
  @Inject lateinit var nectarPreferencesProvider: NectarStorePreferences

  @Inject lateinit var shoppingState: CheckoutPaymentState

  /**
   * Set only by bindView, so reading it before the first bind throws
   * UninitializedPropertyAccessException.
   */
  lateinit var view: QRCodeGuideView

  override fun injectDependencies() {
    appComponent.inject(this)
  }

  override fun onShopModeChanged(shopMode: Boolean) {
    if (shopMode) {
      analyticsService.trackAction(ShoppingAction.StartShopQRCodeNotFound)
    } else {
      analyticsService.trackEvent(CheckoutEvent.ScanQRCodeAtTillHelp)
    }
    // Navigation runs in both modes, after tracking.
    navigationService.navigateToCantFindTillQRCode(shopMode)
  }

  override fun onFirstTimeChanged(showFirstTimeQRCode: Boolean) {
    navigationService.navigateToMitaNexRequired(showFirstTimeQRCode)
  }

  override fun bindView(view: QRCodeGuideView) {
    this.view = view

    if (shoppingState.isLoading()) {
      view.showLoading()
    }
    // The store id is reset on every bind, whether or not loading was shown.
    nectarPreferencesProvider.resetStoreId()
  }

  override fun onGuideFinished(shopMode: Boolean) {
    // Only shop mode is tracked, but back navigation happens in both modes.
    if (shopMode)
      analyticsService.trackAction(ShoppingAction.StartShopQRCodeGuideBack)
    navigationService.navigateBack()
  }
}
