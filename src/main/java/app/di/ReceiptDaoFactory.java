/*
 * Turns a ShoppingListService from an injected provider into a ShoppingListManager by way of
 * AppModule.createProductService. get() unwraps and casts the provider's result, then calls the
 * static provide, which throws NullPointerException if the module returns null. No manager is
 * cached, so each get() calls the provider and the module again.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.api.ShoppingListService;
import app.basket.items.ShoppingListManager;
import javax.inject.Provider;

/**
 * Dep inj provider for ShoppingListManager
 */
public final class ReceiptDaoFactory
    implements Provider
{
    private final AppModule component;

    /**
     * Raw provider whose result get() casts to ShoppingListService; another type throws
     * ClassCastException.
     */
    private final Provider ShoppingListServiceProvider;

    public ReceiptDaoFactory(
        AppModule    module,
        Provider shoppingListService)
    {
        this.component = module;
        this.ShoppingListServiceProvider = shoppingListService;
    }

    public static ReceiptDaoFactory create(
        AppModule    module,
        Provider shoppingListService)
    {
        return new ReceiptDaoFactory(
            module,
            shoppingListService);
    }

    /**
     * Core provider implementation; the result is never null.
     */
    public static ShoppingListManager provide(
        AppModule           module,
        ShoppingListService shoppingListService)
    {
        ShoppingListManager shoppingListManager = module.createProductService(shoppingListService);

        return checkNotNull(
            shoppingListManager);
    }

    /**
     * Returns ShoppingListManager instance
     */
    @Override
    public ShoppingListManager get()
    {
        ShoppingListService shoppingListService = (ShoppingListService) ShoppingListServiceProvider.get();

        return provide(
            component,
            shoppingListService);
    }
}
