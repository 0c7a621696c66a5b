/*
 * The screen calls it to open a receipt by id, go back, or release.
 */
package app.receipts

/** The receipt history presenter, as the your-receipts screen drives it. */
interface ReceiptsContract {
    fun attachView(view: ReceiptsView)
    fun onReceiptClicked(receiptId: Long)
    fun onBackClicked()
    fun onDestroy()
}
