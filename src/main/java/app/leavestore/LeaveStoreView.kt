/*
 * Turns the receipt total and an error string resource into the texts the presenter shows.
 */
package app.leavestore

/**
 * The leave-store screen (LeaveStoreFragment): it formats the texts its presenter shows.
 */
interface LeaveStoreView {
    fun formatReceiptTotal(receiptTotal: Double): String
    fun getErrorMessage(errorMessageId: Int): String
}
