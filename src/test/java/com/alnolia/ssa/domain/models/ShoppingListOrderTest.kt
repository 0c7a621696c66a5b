/*
 * Walks a shopping list through add, check, uncheck, move and remove, and checks the order of its
 * items and header rows.
 */
package com.alnolia.ssa.domain.models

import com.alnolia.ssa.domain.models.ShoppingListItemData.Companion.ITEM_TYPE_HEADER_COMPLETED as COMPLETED
import com.alnolia.ssa.domain.models.ShoppingListItemData.Companion.ITEM_TYPE_HEADER_DELETE_ALL as DELETE_ALL
import org.junit.Assert.assertEquals
import org.junit.Test

class ShoppingListOrderTest {

    private fun List<ShoppingListItemData>.rows() =
        map { if (it.viewType == DELETE_ALL) "[delete all]" else if (it.viewType == COMPLETED) "[completed]" else it.label + if (it.checked) "+" else "" }

    @Test
    fun newItemsGoOnTopAndCheckedItemsMoveUnderTheCompletedHeader() {
        var list = emptyList<ShoppingListItemData>().addItem("milk").addItem("eggs").addItem("tea")
        assertEquals(listOf("[delete all]", "tea", "eggs", "milk"), list.rows())

        list = list.changeCheck(list.first { it.label == "milk" })
        list = list.changeCheck(list.first { it.label == "tea" })
        // The first check brings in the completed header, and each newly checked item goes
        // straight under it, so tea, checked last, comes before milk.
        assertEquals(listOf("[delete all]", "eggs", "[completed]", "tea+", "milk+"), list.rows())
        assertEquals(2, list.getCompletedItemsCount())

        list = list.changeCheck(list.first { it.label == "milk" })
        // Once unchecked, milk returns to the top of the open items rather than to its old place.
        assertEquals(listOf("[delete all]", "milk", "eggs", "[completed]", "tea+"), list.rows())
        assertEquals(list.size, list.map { it.uid }.toSet().size)

        // Index 4 holds tea+ under the completed header, and moving there fails, while indexes 1
        // and 2 are both open items.
        assert(list.moveItem(1, 4) is app.result.Result.Failure)
        list = (list.moveItem(1, 2) as app.result.Result.Success).value
        assertEquals(listOf("[delete all]", "eggs", "milk", "[completed]", "tea+"), list.rows())

        list = list.removeItem(list.first { it.label == "tea" })
        // With no checked item left, the completed header goes too.
        assertEquals(listOf("[delete all]", "eggs", "milk"), list.rows())
        // Taking away both open items leaves no row at all, not even the delete-all header.
        assertEquals(emptyList<String>(), list.removeItem(list[1]).removeItem(list[2]).rows())
    }
}
