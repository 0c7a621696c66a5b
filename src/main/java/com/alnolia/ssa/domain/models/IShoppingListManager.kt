/*
 * Contract for a shopping list that backs a positional view. Callers change items, query positions
 * and view types, and learn of each change through the Callback set by setCallBack.
 * Implementations report edits by index through that Callback.
 */
package com.alnolia.ssa.domain.models

interface IShoppingListManager {
    fun addItem(item: ShoppingListItem)
    fun removeItem(item: ShoppingListItem)
    fun removeAllItems()
    fun getItemCount(): Int
    fun getTotalItemCount(): Int
    fun getItem(position: Int): ShoppingListItem
    fun getItemViewType(position: Int): Int
    fun updateItem(item: ShoppingListItem)
    val isEmpty: Boolean
    fun setItems(newItems: List<ShoppingListItem>)
    fun handleDrag(from: Int, to: Int): Boolean
    fun setCallBack(callback: Callback)

    companion object {
        const val COMPLETEDHEADER_OFFSET = 1
        const val PLACEHOLDER_OFFSET = 1
        // View type codes that getItemViewType returns: 0 for the top border, 1 for a list item
        // and 2 for the checked header.
        const val ITEM_TYPE_TOP_BORDER = 0
        const val ITEM_TYPE_LIST_ITEM = 1
        const val ITEM_TYPE_CHECKED_HEADER = 2

        // Named aliases for an item's checked state, so calls avoid bare booleans.
        const val UNCHECKED = false
        const val CHECKED = true
    }

    interface Callback {
        fun itemInserted(index: Int)
        fun itemRemoved(index: Int)
        fun allItemsRemoved()
        fun itemsUpdated(items: ArrayList<ShoppingListItem>)
        fun itemChanged(index: Int)
        fun itemMoved(oldIndex: Int, newIndex: Int)
        fun dataSetChanged()
        fun onAllItemsChecked(isCompleted: Boolean)
    }
}
