/*
 * Keeps basket total, wallet token and timestamp private to this class.
 */
package com.alnolia.ssa.domain.models

data class PaymentsToken(
    private val basketTotal: Double,
    private val digitalWalletToken: String,
    private val timestamp: Long
)
