/*
 * Produces a ShoppingListService from a SmartShopDatabase through AppModule.createReceiptsDao.
 * get() unwraps the single database provider, casts its result and hands it to the static provide,
 * which throws NullPointerException if the module returns null. No result is kept, so each get()
 * reaches the provider and the module again.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.api.ShoppingListService;
import javax.inject.Provider;
import com.alnolia.ssa.domain.database.SmartShopDatabase;

/**
 * Provides the ShoppingListService built from the SmartShopDatabase.
 */
public final class DaoFactory2
    implements Provider
{
    private final AppModule  component;

    /**
     * Raw provider; get() casts its result to SmartShopDatabase, so another type fails with
     * ClassCastException.
     */
    private final Provider   smartShopDatabaseProvider;

    public DaoFactory2( AppModule module, Provider smartShopDatabaseProvider)
    {
        this.component                = module;
        this.smartShopDatabaseProvider = smartShopDatabaseProvider;
    }

    public static DaoFactory2 create( AppModule module,
                                           Provider smartShopDatabaseProvider)
    {
        return new DaoFactory2(
            module, smartShopDatabaseProvider
        );
    }

    /**
     * Returns the module's ShoppingListService; never null.
     */
    public static ShoppingListService provide( AppModule module,
                                                    SmartShopDatabase smartShopDatabase)
    {
        ShoppingListService service = module.createReceiptsDao(smartShopDatabase);

        return checkNotNull(
            service);
    }

    @Override
    public ShoppingListService get()
    {
        ShoppingListService service = provide(
            component, (SmartShopDatabase) smartShopDatabaseProvider.get());

        return service;
    }
}
