/*
 * Has only a static provide that takes a WalletWrapper from AppModule.createReceiptsStore, with no
 * arguments, and throws NullPointerException if the module returns null.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.api.WalletWrapper;
import javax.inject.Provider;

public abstract class StateRepositoryFactory
    implements Provider
{
    public StateRepositoryFactory()
    {
    }

    /**
     * Provides the WalletWrapper built by the module; never null.
     */
    public static WalletWrapper provide( AppModule module )
    {
        WalletWrapper service = module.createReceiptsStore();

        return checkNotNull(
            service);
    }
}
