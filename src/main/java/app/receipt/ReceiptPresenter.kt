/*
 * Reads the paid shop's receipt from the shared checkout state into the attached view, and sends
 * Done through the view before any navigation happens.
 */
package app.receipt

import android.content.Context
import app.base.BaseComponent
import app.checkout.CheckoutPaymentState

/**
 * Shows the receipt of the shop just paid (kept in the checkout state); Done ends the shop and goes
 * back to the start of shopping.
 */
class ReceiptPresenter(
    context: Context,
    private val shoppingState: CheckoutPaymentState
) : BaseComponent(context) {

    private var view: ReceiptView? = null

    /**
     * Its own dependency comes through the constructor; the shared ones through BaseComponent.
     */
    override fun injectDependencies() = Unit

    fun attachView(view: ReceiptView) {
        this.view = view
    }

    /**
     * Call after attachView, since with no view both branches do nothing; a null receipt shows the
     * error state instead.
     */
    fun loadReceipt() {
        val receipt = shoppingState.getReceipt()
        if (receipt != null) view?.showReceipt(receipt) else view?.showError()
    }

    fun doneButtonTapped() {
        view?.onDoneTapped()
    }

    /**
     * Goes to the start of shopping, not to the previous screen.
     */
    fun navigateBack() {
        navigationService.openStartShopping()
    }
}
