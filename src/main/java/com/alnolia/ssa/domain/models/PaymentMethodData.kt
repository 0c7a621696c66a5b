/*
 * Groups a payment method's description, type, tokenization data and info.
 */
package com.alnolia.ssa.domain.models

data class PaymentMethodData(
    val description: String,
    val tokenizationData: TokenizationData,
    val type: String,
    val info: InfoData
)
