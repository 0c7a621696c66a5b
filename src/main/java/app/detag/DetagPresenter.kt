/*
 * Fills the screen from the receipt in the shared CheckoutPaymentState. When done, it clears the
 * basket and picks the next screen from the confirm-location type and a stored flag.
 * onConfirmClicked only forwards to the view's onDoneRequested; the presenter's own
 * onDoneRequested does the clearing and the navigation.
 */
package app.detag

import android.content.Context
import app.base.BaseComponent
import app.checkout.CheckoutPaymentState
import app.security.SecurePreferences
import com.alnolia.ssa.presentation.views.detag.DetagView
import com.alnolia.ssa.presentation.views.detag.SecurityTaggedProductData
import javax.inject.Inject

/**
 * The tagged-items screen after a paid shop: lists the receipt's security-tagged products and the
 * total paid; once confirmed, the shop ends and the user leaves as after a payment without tagged
 * items.
 */
class DetagPresenter(context: Context) : BaseComponent(context) {

    @Inject
    lateinit var shoppingState: CheckoutPaymentState

    @Inject
    lateinit var securePreferences: SecurePreferences

    private var view: DetagView? = null

    override fun injectDependencies() = appComponent.inject(this)

    /**
     * The screen attaches before it has set its list's adapter, so the receipt is shown once its
     * view creation has finished.
     */
    fun attachView(view: DetagView) {
        this.view = view
        uiThread.post { showReceipt(view) }
    }

    private fun showReceipt(view: DetagView) {
        // The post runs later, so a detach or a second attach in between leaves this view stale;
        // the identity check then drops it.
        if (this.view !== view) return
        // With no receipt, nothing is shown.
        shoppingState.getReceipt()?.let { receipt ->
            view.showSecurityTaggedProducts(
                receipt.products.filter { it.isSecurityTagged }
                    .map { SecurityTaggedProductData(it.description, it.quantity) }
            )
            view.showTotalPaid(receipt.totalPaid)
        }
    }

    fun onConfirmClicked() {
        view?.onDoneRequested()
    }

    /**
     * The basket kept for this screen is cleared; then the exit QR code, or store selection where
     * the store asks for it, as after a payment.
     */
    fun onDoneRequested() {
        shoppingState.setBasket(null)
        // The flag defaults to true, so store selection needs type select_store and a stored
        // false. For example, select_store with no stored flag goes to confirm location.
        val confirmLocationExitQrCode = securePreferences.getBoolean("confirmLocationExitQrCode", true)
        if (shoppingState.getConfirmLocationType() == "select_store" && !confirmLocationExitQrCode) {
            navigationService.navigateToStoreSelection()
        } else {
            navigationService.navigateToConfirmLocation()
        }
    }

    fun detachView() {
        view = null
    }
}
