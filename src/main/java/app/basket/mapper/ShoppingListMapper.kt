/*
 * Maps shopping-list rows between the domain model and the database row type, in both directions,
 * keeping their order.
 */
package app.basket.mapper

import app.database.dao.ShoppingListItem
import com.alnolia.ssa.domain.models.ShoppingListItemData

/**
 * Converts between the list rows on screen and the stored rows. Stored rows are read back in id
 * order, so rows are saved without ids and the database numbers them in list order.
 */
object ShoppingListMapper {
    fun toApi(items: List<ShoppingListItemData>): List<ShoppingListItem> =
        items.map { ShoppingListItem(null, it.label, it.checked, it.viewType) }

    fun fromApi(items: List<ShoppingListItem>): List<ShoppingListItemData> =
        items.map { ShoppingListItemData(it.uid ?: 0L, it.viewType, it.label, it.isChecked) }
}
