package com.alnolia.ssa.presentation.views.detag

/**
 * One security-tagged line of the receipt.
 */
data class SecurityTaggedProductData(
    val description: String,
    val quantity: Double
)
