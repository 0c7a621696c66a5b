/*
 * Declares suspending shopping list operations in continuation-passing form: read every item,
 * insert one and get back its row id, and delete all items.
 */
package app.database.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ShoppingListItemDao {
    Object getAllItems(Continuation<? super List<? extends ShoppingListItem>> continuation);

    Object insertItem(ShoppingListItem shoppingListItem, Continuation<? super Long> continuation);

    Object deleteAllItems(Continuation<? super Unit> continuation);
}
