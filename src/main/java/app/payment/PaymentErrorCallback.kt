/*
 * A single call with no arguments, so the error status itself is not passed on.
 */
package app.payment

/**
 * Told by GooglePayPaymentController when Google Pay answers with an error status.
 */
interface PaymentErrorCallback {
    fun onError()
}
