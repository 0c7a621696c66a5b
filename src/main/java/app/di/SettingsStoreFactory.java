/*
 * Offers only a static provide that asks AppModule.createDeepLinkStore for a
 * HostPayTutorialPresenter from a Context and throws NullPointerException on a null result; the
 * abstract class cannot be instantiated directly.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;
import javax.inject.Provider;
import app.presentation.HostPayTutorialPresenter;

public abstract class SettingsStoreFactory
    implements Provider
{
    public SettingsStoreFactory()
    {
    }

    /**
     * Provides the HostPayTutorialPresenter built by the module; never null.
     */
    public static HostPayTutorialPresenter provide( AppModule module, Context context )
    {
        HostPayTutorialPresenter service = module.createDeepLinkStore( context );

        return checkNotNull(
            service);
    }
}
