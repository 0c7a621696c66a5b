/*
 * Models shopping list rows in which viewType picks a header or a plain item. The companion
 * factories build each kind with its matching type constant.
 */
package com.alnolia.ssa.domain.models

data class ShoppingListItemData(
    var uid: Long,
    var viewType: Int,
    var label: String = "",
    var checked: Boolean = false
) {

    companion object {
        const val ITEM_TYPE_HEADER_DELETE_ALL = 0
        const val ITEM_TYPE_LIST_ITEM = 1
        const val ITEM_TYPE_HEADER_COMPLETED = 2

        /**
         * Headers keep the default empty label and unchecked state.
         */
        fun createHeaderCompleted(uid: Long): ShoppingListItemData =
            ShoppingListItemData(uid = uid, viewType = ITEM_TYPE_HEADER_COMPLETED)

        fun createHeaderDeleteAll(uid: Long): ShoppingListItemData =
            ShoppingListItemData(uid = uid, viewType = ITEM_TYPE_HEADER_DELETE_ALL)

        fun createListItem(uid: Long, label: String): ShoppingListItemData =
            ShoppingListItemData(uid = uid, viewType = ITEM_TYPE_LIST_ITEM, label = label)
    }
}
