/*
 * Provides a GooglePayTipsPresenter only through a static provide that calls
 * AppModule.createLoyaltyStore with a Context and throws NullPointerException on null.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;
import javax.inject.Provider;
import app.loyalty.GooglePayTipsPresenter;

public abstract class ScannerFactory
    implements Provider
{
    public ScannerFactory()
    {
    }

    /**
     * provide the GooglePayTipsPresenter service; never null
     */
    public static GooglePayTipsPresenter provide( AppModule module, Context context )
    {
        return checkNotNull(module.createLoyaltyStore( context ));
    }
}
