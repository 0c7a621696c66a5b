/*
 * Sealed, so a when over ReceiptSummary is exhaustive with Shop alone; Shop supplies the
 * ReceiptSummaryCommon fields as data-class properties.
 */
package com.alnolia.ssa.presentation.views.historicalReceipts

import com.alnolia.ssa.domain.models.ReceiptSummaryCommon

/** One row of the receipt history: a finished shop. */
sealed class ReceiptSummary : ReceiptSummaryCommon {
    data class Shop(
        override val shopId: Long,
        override val timestamp: Long,
        override val storeName: String,
        override val totalPaid: Double,
    ) : ReceiptSummary()
}
