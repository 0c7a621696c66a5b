/*
 * All three calls suspend; updateEntries takes a list of rows and answers with a list of rows.
 */
package app.api

import app.database.dao.ShoppingListItem

/** The shopping-list rows kept on the device. */
interface ShoppingListService {
    suspend fun updateEntries(entries: List<ShoppingListItem>): List<ShoppingListItem>
    suspend fun getAllItems(): List<ShoppingListItem>
    suspend fun isListEmpty(): Boolean
}
