/*
 * Rows for the receipts list: `Header` holds a month label, and `Body` holds display-ready shop
 * fields plus the id reported on click.
 */
package com.alnolia.ssa.presentation.views.historicalReceipts

sealed class ReceiptSummariesContent {
    data class Header(
        val month: String
    ) : ReceiptSummariesContent()

    data class Body(
        val shopId: Long,
        val shopDate: String,
        val storeName: String,
        val price: String
    ) : ReceiptSummariesContent()
}
