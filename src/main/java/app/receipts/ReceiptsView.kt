/*
 * Gets either the list of past shops or the empty state when there are none.
 */
package app.receipts

import com.alnolia.ssa.presentation.views.historicalReceipts.ReceiptSummary

/** The your-receipts screen, as its presenter fills it. */
interface ReceiptsView {
    fun showReceipts(summary: List<ReceiptSummary.Shop>)
    fun showEmptyReceipts()
}
