/*
 * getPaymentData only forwards to parsePaymentResult, so an implementation overrides that one;
 * either may give null.
 */
package app.api

import android.content.Intent
import com.google.android.gms.wallet.PaymentData

/**
 * Reads the Google Pay payment data from the result intent.
 */
interface WalletWrapper {
    fun parsePaymentResult(data: Intent): PaymentData?

    fun getPaymentData(data: Intent): PaymentData? = parsePaymentResult(data)
}

