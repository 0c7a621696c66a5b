/*
 * Holds only a static provide that asks AppModule.createPushStore for a ShoppingListPresenterApi
 * built from an Android Context and throws NullPointerException if the module returns null; the
 * abstract class cannot be instantiated directly.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;
import javax.inject.Provider;
import app.shoppinglist.ShoppingListPresenterApi;

public abstract class AnalyticsStoreFactory
    implements Provider
{
    public AnalyticsStoreFactory()
    {
    }

    /**
     * Provides the ShoppingListPresenterApi built by the module; never null.
     */
    public static ShoppingListPresenterApi provide( AppModule module, Context context )
    {
        ShoppingListPresenterApi service = module.createPushStore( context );

        return checkNotNull(
            service);
    }
}
