/*
 * Keeps a shopping list cached in memory and syncs it with ShoppingListService. Add, remove, check
 * and move change only the cache, through the domain list extensions. reloadItems replaces the
 * cache with service data mapped by ShoppingListMapper.
 */
package app.basket.items

import app.api.ShoppingListService
import app.basket.mapper.ShoppingListMapper
import app.result.Result
import com.alnolia.ssa.domain.models.ShoppingListItemData
import com.alnolia.ssa.domain.models.addItem
import com.alnolia.ssa.domain.models.changeCheck
import com.alnolia.ssa.domain.models.moveItem
import com.alnolia.ssa.domain.models.removeItem

class ShoppingListRepository(
    private val service: ShoppingListService
) : ShoppingListManager {
    /**
     * Starts empty, so edits made before any reload apply to an empty list.
     */
    private var items = listOf<ShoppingListItemData>()

    override suspend fun updateItemCheck(data: ShoppingListItemData): List<ShoppingListItemData> {
        items = items.changeCheck(data)
        return items
    }

    override suspend fun refreshShoppingList(): List<ShoppingListItemData> {
        // The emptiness result is discarded, and the list is reloaded either way.
        service.isListEmpty()
        return reloadItems()
    }

    override suspend fun removeItem(data: ShoppingListItemData): List<ShoppingListItemData> {
        items = items.removeItem(data)
        return items
    }

    override suspend fun addItem(itemName: String): List<ShoppingListItemData> {
        items = items.addItem(itemName)
        return items
    }

    override suspend fun loadCheckedItems(): List<ShoppingListItemData> {
        val synced = service.isListEmpty()
        // When the service reports false, the cache is replaced from the service. When it reports
        // true, the cached items are pushed up and the re-read list is returned without updating
        // items.
        return if (!synced) {
            reloadItems()
        } else {
            val toSave = ShoppingListMapper.toApi(items)
            service.updateEntries(toSave)
            ShoppingListMapper.fromApi(service.getAllItems())
        }
    }

    override suspend fun reloadItems(): List<ShoppingListItemData> {
        items = ShoppingListMapper.fromApi(service.getAllItems())
        return items
    }

    override fun moveItem(fromIndex: Int, toIndex: Int): Result<List<ShoppingListItemData>> {
        val result = items.moveItem(fromIndex, toIndex)
        // A failed move leaves the cache unchanged, but the failure is still returned.
        if (result is Result.Success) {
            items = result.value
        }
        return result
    }
}
