/*
 * Declares operations on a list of shopping items: adding by name, refreshing, reloading,
 * reordering, removing, updating a check and loading checked items. Each operation yields the
 * resulting item list.
 */
package app.basket.items;

import app.result.Result;

import com.alnolia.ssa.domain.models.ShoppingListItemData;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The Continuation-taking methods suspend; moveItem does not and returns its Result directly.
 */
public interface ShoppingListManager {
    Object addItem(String itemName, Continuation<? super List<ShoppingListItemData>> continuation);

    Object refreshShoppingList(Continuation<? super List<ShoppingListItemData>> continuation);

    Object reloadItems(Continuation<? super List<ShoppingListItemData>> continuation);

    /**
     * Reorders by index and wraps the resulting list in a Result.
     */
    Result<List<ShoppingListItemData>> moveItem(int fromIndex, int toIndex);

    Object removeItem(ShoppingListItemData shoppingListItemData, Continuation<? super List<ShoppingListItemData>> continuation);

    Object updateItemCheck(ShoppingListItemData shoppingListItemData, Continuation<? super List<ShoppingListItemData>> continuation);

    Object loadCheckedItems(Continuation<? super List<ShoppingListItemData>> continuation);
}
