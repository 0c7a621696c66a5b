/*
 * Connects the Google Pay payment manager's amount request to the Google Pay sheet and turns the
 * sheet's returned intents into GooglePayResult values. onAmount stores the manager's completion
 * and asks googlePayService to open the sheet for that amount. The host screen then passes the
 * result intent to handleAuthorisationResult or handleStatusResult, or calls notifyCancelled, and
 * each of these reports through the stored completion. onAmount has to run first, because reading
 * the lateinit completion before it is set throws.
 */
package app.payment

import android.app.Activity
import android.content.Intent
import app.api.GooglePayService
import com.google.android.gms.wallet.AutoResolveHelper
import app.api.WalletWrapper
import app.basket.items.GooglePayPaymentManager
import app.basket.items.GooglePayResult
import com.alnolia.ssa.domain.models.GooglePayPaymentAuthorisation

class GooglePayPaymentController(
    private val activity: Activity,
    private val googlePayService: GooglePayService,
    private val walletWrapper: WalletWrapper,
    private val errorCallback: PaymentErrorCallback
) : GooglePayPaymentManager.GooglePayCallback {

    /**
     * Each onAmount call replaces this, so results always go to the completion from the most
     * recent payment request.
     */
    private lateinit var completion: (Any?) -> Any?

    override fun onAmount(amount: Double, completion: (Any?) -> Any?) {
        this.completion = completion
        googlePayService.requestPayment(amount, activity)
    }

    fun notifyCancelled() {
        completion.invoke(GooglePayResult.ResultCancelled)
    }

    fun handleAuthorisationResult(data: Intent) {
        // If the wallet wrapper returns no payment data for the intent, the completion is not
        // invoked at all.
        walletWrapper.getPaymentData(data)?.let { paymentData ->
            val paymentAuthorisation = GooglePayPaymentAuthorisation.fromGooglePaymentData(
                paymentData
            )

            // Success is reported only for card-holder-authenticated authorisations.
            if (paymentAuthorisation.cardHolderAuthenticated) {
                completion.invoke(
                    GooglePayResult.PaymentSuccess(paymentAuthorisation)
                )
            } else {
                completion.invoke(
                    GooglePayResult.PaymentError(paymentAuthorisation)
                )
            }
        }
    }

    fun handleStatusResult(data: Intent) {
        // Reports WalletError even when no status is found, with both fields null; the screen
        // shows that Google Pay is not available.
        AutoResolveHelper.getStatusFromIntent(data).also { status ->
            errorCallback.onError()
            completion.invoke(
                GooglePayResult.ResultWalletError(
                    statusCode = status?.statusCode,
                    statusMessage = status?.statusMessage
                )
            )
        }
    }
}
