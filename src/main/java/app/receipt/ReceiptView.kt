/*
 * Gets the receipt or an error from ReceiptPresenter, and the Done tap it forwards.
 */
package app.receipt

import com.alnolia.ssa.domain.database.Receipt

/**
 * The receipt screen at the end of a shop (ReceiptFragment).
 */
interface ReceiptView {
    fun showReceipt(receipt: Receipt)
    fun showError()
    fun onDoneTapped()
}
