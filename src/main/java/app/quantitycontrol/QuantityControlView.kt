package app.quantitycontrol

/**
 * The quantity dialog as its presenter drives it.
 */
interface QuantityControlView {
    fun showProductDetails(title: String, url: String, quantity: Int)
    fun showQuantity(quantity: Int)
    fun setConfirmEnabled(enabled: Boolean)
    fun dismiss()
}
