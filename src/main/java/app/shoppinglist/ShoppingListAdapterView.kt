/*
 * Replace all rows, refresh a range, or move one row; each call also passes the whole new list.
 */
package app.shoppinglist

import com.alnolia.ssa.domain.models.ShoppingListItemData

/** The shopping list rows, as the presenter updates them. */
interface ShoppingListAdapterView {
    fun setItems(newItems: List<ShoppingListItemData>)
    fun updateItemRange(positionStart: Int, itemCount: Int, newItems: List<ShoppingListItemData>)
    fun onItemMoved(fromPosition: Int, toPosition: Int, newItems: List<ShoppingListItemData>)
}
