/*
 * Builds the gateway payload for a Google Pay checkout by combining basket data, the device model
 * and SDK level, and the authorisation from Google Pay. The token is Base64-encoded and the total
 * is formatted as a fixed two-decimal string.
 */
package app.config

import android.os.Build
import android.util.Base64
import com.alnolia.ssa.domain.models.Basket
import com.alnolia.ssa.domain.models.GooglePayPaymentAuthorisation
import com.alnolia.ssa.domain.models.PaymentGatewayPayload
import java.util.Locale

/**
 * Creates payment payload required for initializing the selected payment method.
 */
class PaymentPayloadFactory {
    fun buildPayload(
        method: String,
        basket: Basket,
        googlePayPaymentAuthorisation: GooglePayPaymentAuthorisation,
    ): PaymentGatewayPayload {
        return PaymentGatewayPayload(
            method = method,
            storeId = basket.storeId,
            deviceType = Build.MODEL,
            deviceOs = Build.VERSION.SDK_INT.toString(),
            encryptedPaymentToken = Base64.encodeToString(
                googlePayPaymentAuthorisation.token.toByteArray(),
                Base64.NO_WRAP,
            ),
            paymentNetwork = googlePayPaymentAuthorisation.cardType,
            totalAmount = String.format(Locale.UK, "%.2f", basket.total),
        )
    }
}
