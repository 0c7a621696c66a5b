/*
 * Only a static provide is offered; it asks AppModule.createAppsFlyerStore for a FontScaleProvider
 * from a Context and throws NullPointerException on null.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;
import javax.inject.Provider;
import app.layout2.FontScaleProvider;

public abstract class StoreLocatorFactory implements Provider
{
    public StoreLocatorFactory()
    {
    }

    /**
     * Provides the FontScaleProvider built by the module; never null.
     */
    public static FontScaleProvider provide( AppModule module, Context context )
    {
        return checkNotNull(module.createAppsFlyerStore( context ));
    }
}
