/*
 * Keeps a shopping list split into unchecked and checked items and lays them out as one adapter
 * list: a header at 0, unchecked items from 1, a completed header only while something is checked,
 * then checked items. Each change edits the backing list, reports exact positions to the callback,
 * then adds or drops the completed header. Stored positions are negative and decrease toward the
 * top. Events are dropped until setCallBack is called.
 */
package com.alnolia.ssa.domain.models

class ShoppingListManager : IShoppingListManager {

    private var callback: IShoppingListManager.Callback? = null
    /**
     * Whether the completed header holds a slot, which shifts every checked item's adapter
     * position by one.
     */
    private var showingCompletedHeader = false
    private val uncheckedItems = ArrayList<ShoppingListItem>()
    private val checkedItems = ArrayList<ShoppingListItem>()

    private fun addItemToTopOfList(list: MutableList<ShoppingListItem>, item: ShoppingListItem) {
        // New top item gets one less than the current top, so a top at -3 gives -4; an empty list
        // starts at 0.
        item.position = if (list.isEmpty()) 0 else list[0].position - 1
        list.add(0, item)
    }

    private val checkedItemCount get() = checkedItems.size

    private val unCheckedItemCount get() = uncheckedItems.size

    /**
     * Both positions must fall inside the checked section, so a drag cannot cross into the header
     * or the unchecked items.
     */
    private fun isInCheckedItems(from: Int, to: Int): Boolean {
        return (from in listOffset(true) .. listOffset(true) + checkedItems.size - 1) &&
                (to in listOffset(true) .. listOffset(true) + checkedItems.size - 1)
    }

    private fun isInUnCheckedItems(from: Int, to: Int): Boolean {
        return (from in listOffset(false) .. uncheckedItems.size) &&
                (to in listOffset(false) .. uncheckedItems.size)
    }

    /**
     * First adapter position of a section; with 3 unchecked items and the completed header shown,
     * checked items start at 1 + 3 + 1 = 5.
     */
    private fun listOffset(checked: Boolean): Int {
        return if (checked) 1 + uncheckedItems.size + if (showingCompletedHeader) 1 else 0 else 1
    }

    /**
     * Adapter positions become list indexes by subtracting the section offset; the section is then
     * renumbered so stored positions follow the new order.
     */
    private fun moveAndReIndex(from: Int, to: Int, isChecked: Boolean) {
        val list = if (isChecked) checkedItems else uncheckedItems
        val temp = list.removeAt(from - listOffset(isChecked))
        list.add(to - listOffset(isChecked), temp)
        reIndexItems(list)
    }

    private fun moveBetweenLists(
        item: ShoppingListItem,
        fromList: ArrayList<ShoppingListItem>,
        toList: ArrayList<ShoppingListItem>
    ) {
        // item.checked already holds the new state, so the source offset uses its negation, and
        // the index is read before removal.
        val origin = listOffset(!item.checked) + fromList.indexOf(item)
        fromList.remove(item)
        // Read after removal, so a shrunken unchecked section moves the checked section's top up
        // by one.
        val dest = listOffset(item.checked)
        addItemToTopOfList(toList, item)
        callback?.itemMoved(origin, dest)
        callback?.onAllItemsChecked(uncheckedItems.isEmpty())
        updateCompletedHeaderState()
    }

    private fun reIndexItems(items: ArrayList<ShoppingListItem>) {
        // Numbers the section from -n to -1, e.g. three items get -3, -2, -1, matching the
        // top-insert scheme.
        var order = -items.size
        for (it in 0 until items.size) {
            items[it].position = order
            order += 1
        }
    }

    private fun shouldShowCompletedHeader(): Boolean {
        return checkedItemCount > 0
    }

    /**
     * The completed header sits right after the unchecked items, at their count plus one; events
     * fire only when its state changes.
     */
    private fun updateCompletedHeaderState() {
        when {
            shouldShowCompletedHeader() && !showingCompletedHeader -> {
                showingCompletedHeader = true
                callback?.itemInserted(unCheckedItemCount + 1)
            }
            !shouldShowCompletedHeader() && showingCompletedHeader -> {
                showingCompletedHeader = false
                callback?.itemRemoved(unCheckedItemCount + 1)
            }
        }
    }

    override fun addItem(item: ShoppingListItem) {
        val position = listOffset(item.checked)
        addItemToTopOfList(if (item.checked) checkedItems else uncheckedItems, item)
        callback?.itemInserted(position)
        updateCompletedHeaderState()
    }

    //return the item shown at a given adapter position
    override fun getItem(position: Int): ShoppingListItem {
        // Positions 1 to the unchecked count map to unchecked items; any other position is
        // resolved against the checked offset.
        return if (position - 1 in 0 until uncheckedItems.size) {
            uncheckedItems[position - listOffset(false)]
        } else {
            checkedItems[position - listOffset(true)]
        }
    }

    override fun getItemCount(): Int {
        return checkedItems.size + 1 + uncheckedItems.size + if (showingCompletedHeader) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            uncheckedItems.size + 1 -> 2
            else -> 1
        }
    }

    override fun getTotalItemCount(): Int {
        return checkedItems.size + uncheckedItems.size
    }

    /**
     * A drag within one section moves the item and sends the whole reordered section; a drag
     * spanning sections or touching the leading header returns false.
     */
    override fun handleDrag(from: Int, to: Int): Boolean {
        when {
            isInUnCheckedItems(from, to) -> {
                moveAndReIndex(from, to, false)
                callback?.itemMoved(from, to)
                callback?.itemsUpdated(uncheckedItems)
                return true
            }
            isInCheckedItems(from, to) -> {
                moveAndReIndex(from, to, true)
                callback?.itemMoved(from, to)
                callback?.itemsUpdated(checkedItems)
                return true
            }
            else -> return false
        }
    }

    override fun isEmpty(): Boolean {
        return (checkedItems.isEmpty() && uncheckedItems.isEmpty())
    }

    override fun removeAllItems() {
        // plus builds a new list, so removeItem can shrink the backing lists during the loop; each
        // removal is reported before allItemsRemoved.
        checkedItems.plus(uncheckedItems).forEach {
            removeItem(it)
        }
        callback?.allItemsRemoved()
    }

    override fun removeItem(item: ShoppingListItem) {
        val list = if (item.checked) checkedItems else uncheckedItems

        // The index is read before removal so the reported position is where the item was shown;
        // an item missing from its section is ignored.
        list.indexOf(item).takeIf { it > -1 }?.also {
            if (list.remove(item)) {
                val itemPos = listOffset(item.checked) + it
                callback?.itemRemoved(itemPos)
                updateCompletedHeaderState()
            }
        }
    }

    override fun setCallBack(callback: IShoppingListManager.Callback) {
        this.callback = callback
    }

    override fun setItems(newItems: List<ShoppingListItem>) {
        //add the checked items in and sort them
        checkedItems.clear()
        checkedItems.addAll(newItems.filter { it.checked })
        checkedItems.sort()
        //add the unchecked items in and sort them
        uncheckedItems.clear()
        uncheckedItems.addAll(newItems.filter { !it.checked })
        uncheckedItems.sort()
        // The header flag is settled before the full refresh, so it may also send one insert or
        // remove.
        updateCompletedHeaderState()
        callback?.dataSetChanged()
    }

    override fun updateItem(item: ShoppingListItem) {
        // The item leaves the section opposite its flag and lands at the top of the matching one.
        val (fromList, toList) = if (item.checked)
            uncheckedItems to checkedItems
        else
            checkedItems to uncheckedItems

        moveBetweenLists(item, fromList, toList)
    }
}
