/*
 * Shows the item to remove by its title and url.
 */
package app.scantodelete

/**
 * The dialog asking for an item's barcode before it leaves the basket.
 */
interface ScanToDeleteView {
    fun showProduct(title: String, url: String)
}
