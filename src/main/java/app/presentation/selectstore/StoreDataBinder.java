/*
 * Assigns a ShoppingManager to the shoppingManager field of the SelectStorePresenter passed in as
 * fragment.
 */
package app.presentation.selectstore;

import app.basket.items.ShoppingManager;

public abstract class StoreDataBinder {
    public static void setStoreData(SelectStorePresenter fragment, ShoppingManager shoppingManager) {
        fragment.shoppingManager = shoppingManager;
    }
}
