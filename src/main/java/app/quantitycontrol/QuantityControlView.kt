/*
 * Lets a presenter fill the quantity dialog with a product and its count, switch the increment
 * control on or off, and close the dialog; the companion holds the result key set on close.
 */
package app.quantitycontrol

/**
 * The quantity dialog as its presenter drives it.
 */
interface QuantityControlView {
    fun showProductDetails(title: String, url: String, quantity: Int)
    fun showQuantity(quantity: Int)
    fun setIncrementEnabled(enabled: Boolean)
    fun dismiss()

    companion object {
        /**
         * The fragment result the dialog leaves on the activity when it closes, so the basket reads
         * its lines again.
         */
        const val RESULT_KEY = "quantity_control_result"
    }
}
