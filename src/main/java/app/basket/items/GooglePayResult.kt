/*
 * Outcomes of the payment sheet given to onAmount; success and card errors carry the
 * authorisation, while wallet errors carry a nullable status.
 */
package app.basket.items

import com.alnolia.ssa.domain.models.GooglePayPaymentAuthorisation

sealed class GooglePayResult {
    data object ResultCancelled : GooglePayResult()

    class PaymentSuccess(val authorisation: GooglePayPaymentAuthorisation) : GooglePayResult()

    class PaymentError(val authorisation: GooglePayPaymentAuthorisation) : GooglePayResult()

    data class ResultWalletError(val statusCode: Int?, val statusMessage: String?) : GooglePayResult()
}
