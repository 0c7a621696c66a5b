/*
 * A one-method callback that receives a single boolean state flag.
 */
package app.checkout

/** Told when the shopping list is to be deleted as a whole. */
interface ShoppingStateListener {
    fun onShoppingStateChanged(shoppingStateEnabled: Boolean)
}
