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
    private val googlePayPaymentUICallback: ActivityBus
) : GooglePayPaymentManager.GooglePayCallback {

    /**
     * Set by requestPayment; notifyCancelled and the handle*Result methods throw
     * UninitializedPropertyAccessException if called before any payment was requested.
     */
    private lateinit var completion: (GooglePayResult) -> Unit

    /**
     * Stores the callback before launching the sheet so a later handle*Result call can report
     * back; a second request replaces the earlier callback.
     */
    override fun requestPayment(amount: Double, completion: (GooglePayResult) -> Unit) {
        this.completion = completion
        googlePayService.requestPayment(amount, activity)
    }

    fun notifyCancelled() {
        completion.invoke(GooglePayResult.Cancelled)
    }

    fun handleAuthorisationResult(data: Intent) {
        // When no payment data can be read from the intent, completion is never invoked.
        walletWrapper.getPaymentData(data)?.let { paymentData ->
            val paymentAuthorisation = GooglePayPaymentAuthorisation.fromGooglePaymentData(
                paymentData
            )

            // Success is reported only for card-holder-authenticated authorisations; the UI
            // callback fires before completion.
            if (paymentAuthorisation.cardHolderAuthenticated) {
                googlePayPaymentUICallback.onCardHolderAuthenticated()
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
        // Reports WalletError even when no status is found, with both fields null.
        AutoResolveHelper.getStatusFromIntent(data).also { status ->
            completion.invoke(
                GooglePayResult.WalletError(
                    errorCode = status?.statusCode,
                    statusMessage = status?.statusMessage
                )
            )
        }
    }
}
