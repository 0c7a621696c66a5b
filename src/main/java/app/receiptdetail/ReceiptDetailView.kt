/*
 * Implemented by the screen that shows a loaded receipt.
 */
package app.receiptdetail

import com.alnolia.ssa.domain.database.Receipt

/** The receipt detail screen, as its presenter fills it. */
interface ReceiptDetailView {
    fun showReceipt(receipt: Receipt)
}
