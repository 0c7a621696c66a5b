/*
 * Covers the list's lifecycle (attach, restore, reload, cancel, stop) and item edits from search,
 * add, toggle, delete and drag. It also covers the loading flag, the scan preference and the
 * keyboard state.
 */
package app.shoppinglist

import com.alnolia.ssa.domain.models.ShoppingListItemData

/** The shopping list presenter, as the screen and its rows call it. */
interface ShoppingListPresenterApi {
    fun onViewAttached(view: ShoppingListView)
    fun onViewRestored(view: ShoppingListView)
    fun onSearchSubmitted(itemString: String)
    fun onItemAdded(item: ShoppingListItemData)
    fun onItemToggled(item: ShoppingListItemData)
    fun deleteItem(item: ShoppingListItemData)
    fun moveItem(oldPos: Int, newPos: Int): Boolean
    fun restoreScanPreference()
    fun reload()
    fun cancelLoading()
    fun setLoading(state: Boolean)
    fun resetShoppingState()
    fun onStop()

    /** The keyboard of the add field opened (false) or closed (true). */
    fun setKeyboardHidden(hidden: Boolean)

    /** The list's delete-all action. */
    fun onActionClick()
}
