package app.api

import android.content.Intent
import com.google.android.gms.wallet.PaymentData

/** Reads the payment data that the Google Pay sheet hands back. */
interface WalletWrapper {
    fun parsePaymentResult(data: Intent): PaymentData?
}
