/*
 * Shopping list service backed by ShoppingListItemDao. It saves entries, reads all stored items,
 * or clears them.
 */
package app.api

import app.database.dao.ShoppingListItem
import app.database.dao.ShoppingListItemDao

class ShoppingListRepositoryImpl(private val shoppingListDao: ShoppingListItemDao) :
    ShoppingListService {

    override suspend fun updateEntries(entries: List<ShoppingListItem>): List<ShoppingListItem> {
        for (entry in entries) {
            // Entries are inserted one at a time. Each input object is mutated to hold the id the
            // DAO returned, so the returned list contains the same instances that were passed in.
            val entryId: Long = shoppingListDao.insertItem(entry)
            entry.uid = entryId
        }
        return entries
    }

    override suspend fun getAllItems(): List<ShoppingListItem> {
        return shoppingListDao.getAllItems()
    }

    // Clears the stored items, then reports whether the list is now empty
    override suspend fun isListEmpty(): Boolean {
        shoppingListDao.deleteAllItems()
        return shoppingListDao.getAllItems().isEmpty()
    }
}
