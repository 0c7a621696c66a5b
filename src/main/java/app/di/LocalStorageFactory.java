/*
 * Offers only a static provide that asks AppModule.createMyIdStore for a SettingsPresenter built
 * from a Context, throwing NullPointerException if the module returns null; the abstract class
 * cannot be instantiated directly.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;
import javax.inject.Provider;
import app.settings.ui.SettingsPresenter;

/**
 * Provides the SettingsPresenter
 */
public abstract class LocalStorageFactory
    implements Provider
{
    public LocalStorageFactory()
    {
    }

    /**
     * Returns the module's SettingsPresenter; never null.
     */
    public static SettingsPresenter provide( AppModule module, Context context )
    {
        SettingsPresenter presenter = module.createMyIdStore( context );

        return checkNotNull(
            presenter);
    }
}
