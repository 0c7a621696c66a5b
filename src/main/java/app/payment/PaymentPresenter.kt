/*
 * Lifecycle calls (attach, resume, detach, destroy) frame the user actions. Google Pay's outcome
 * comes back through the callback passed to onPayWithGoogleClicked.
 */
package app.payment

import app.basket.items.GooglePayPaymentManager

/**
 * The payment screen's presenter (PaymentPresenter2).
 */
interface PaymentPresenter {
    fun attachView(view: PaymentView)
    fun onResume()
    fun goBack()
    fun onPayAtTillClicked()
    fun onPayWithGoogleClicked(googlePayPaymentManagerCallback: GooglePayPaymentManager.GooglePayCallback)

    /** Pay at the till: on to the till's QR code. */
    fun startPayment()

    /** Leaves for the colleague check once the basket needs one. */
    fun refreshPayment()
    fun onViewDetached()
    fun onDestroy()
}
