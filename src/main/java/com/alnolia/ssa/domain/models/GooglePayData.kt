/*
 * Gson target for Google Pay payment JSON: the API version numbers and payment method data.
 */
package com.alnolia.ssa.domain.models

data class GooglePayData(
    val apiVersionMinor: Int,
    val apiVersion: Int,
    val paymentMethodData: PaymentMethodData
)
