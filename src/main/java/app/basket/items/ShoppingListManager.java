package app.basket.items;

import app.result.Result;

import com.alnolia.ssa.domain.models.ShoppingListItemData;

import kotlin.coroutines.Continuation;

/**
 * The Continuation-taking methods suspend; observeItems does not and returns its Result directly.
 */
public interface ShoppingListManager {
    Object addItem(ShoppingListItemData shoppingListItemData, Continuation continuation);

    Object clearItems(Continuation continuation);

    Object getItems(Continuation continuation);

    Result observeItems(int page, int pageSize);

    Object removeItem(ShoppingListItemData shoppingListItemData, Continuation continuation);

    Object removeItemById(String id, Continuation continuation);

    Object syncItems(Continuation continuation);
}
