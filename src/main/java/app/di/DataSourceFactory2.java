/*
 * Offers only a static provide, which asks AppModule.createBiometricsStore for a
 * ShopIntroductionListener built from a Context and throws NullPointerException on a null result;
 * the abstract class cannot be instantiated directly.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;
import javax.inject.Provider;
import app.introduction.ShopIntroductionListener;

/**
 * Provides the ShopIntroductionListener
 */
public abstract class DataSourceFactory2
    implements Provider
{
    public DataSourceFactory2()
    {
    }

    /**
     * Returns the module's ShopIntroductionListener; never null.
     */
    public static ShopIntroductionListener provide( AppModule module, Context context )
    {
        ShopIntroductionListener service = module.createBiometricsStore( context );

        return checkNotNull(
            service);
    }
}
