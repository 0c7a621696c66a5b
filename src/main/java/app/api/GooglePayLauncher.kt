/*
 * Starts a Google Pay card payment. The price is formatted to two decimals and put into the
 * request JSON from PaymentRequestBuilder. A PaymentsClient, created on first use through
 * PaymentsClientFactory, loads the payment data. The resulting task goes to
 * WalletWrapperHolder.wallet, which resolves it against the activity under a fixed request code.
 */
package app.api

import android.app.Activity
import android.content.Context
import app.delegate.mutableLazy
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import app.devsettings.DevSettingsProvider
import java.util.Locale

class GooglePayLauncher(
    private val context: Context,
    private val developerSettingsBuilder: DevSettingsProvider,
) : GooglePayService {

    var walletPaymentsClient: PaymentsClient by mutableLazy {
        buildPaymentsClient()
    }

    /**
     * Locale.UK keeps a dot as the decimal separator, so 12.5 becomes "12.50" whatever the device
     * locale.
     */
    private fun Double.formatPrice(): String =
        String.format(Locale.UK, "%.2f", this)

    override fun launchPayment(price: Double, activity: Activity) {
        val formattedPrice = price.formatPrice()
        val paymentDataRequestJson = PaymentRequestBuilder.buildPaymentRequest(formattedPrice)
        val task = walletPaymentsClient.loadPaymentData(PaymentDataRequest.fromJson(paymentDataRequestJson))
        WalletWrapperHolder.wallet.resolvePaymentTask(
            task,
            activity,
            LOAD_PAYMENT_DATA_REQUEST_CODE,
        )
    }

    private fun buildPaymentsClient(): PaymentsClient =
        PaymentsClientFactory.getPaymentsClient(context, developerSettingsBuilder)

    companion object {
        private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 991
    }
}
