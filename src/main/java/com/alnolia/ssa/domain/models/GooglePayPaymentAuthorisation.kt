/*
 * Builds an authorisation from Google Pay payment data: the token, the card network and two
 * assurance flags. The wallet result is written out as JSON and read back in through
 * GooglePayData.
 */
package com.alnolia.ssa.domain.models

import com.google.gson.GsonBuilder

import com.google.android.gms.wallet.PaymentData as GooglePaymentData

class GooglePayPaymentAuthorisation(val token: String,
                                    val cardType: String,
                                    val cardHolderAuthenticated: Boolean,
                                    val accountVerified: Boolean) {
    companion object {
        fun fromGooglePaymentData(paymentData: GooglePaymentData): GooglePayPaymentAuthorisation {
            val json: String = paymentData.toJson()
            // Gson fills fields by reflection, so any nested object absent from the JSON arrives
            // as null.
            val data = GsonBuilder().setLenient().create()
                .fromJson(json, GooglePayData::class.java)

            // Each missing step falls back to an empty string, or to false for the two flags.
            val token = data?.paymentMethodData?.tokenizationData?.token ?: ""
            val cardType =  data?.paymentMethodData?.info?.cardNetwork ?: ""
            val cardHolderAuthenticated = data?.paymentMethodData?.info?.assuranceDetails?.cardHolderAuthenticated ?: false
            val accountVerified = data?.paymentMethodData?.info?.assuranceDetails?.accountVerified ?: false
            return GooglePayPaymentAuthorisation(token, cardType, cardHolderAuthenticated, accountVerified)
        }
    }
}
