/*
 * Produces a SecureStorageProvider from SecurePreferences through
 * AppModule.createSecureStorageProvider; get() casts the one provider's result and passes it with
 * the module to the static provide. Each get() calls the provider and the module afresh, since
 * nothing is stored.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.config.SecureStorageProvider;
import javax.inject.Provider;
import app.security.SecurePreferences;

// Provides the SecureStorageProvider built from SecurePreferences.
public final class ReceiptRepositoryFactory
    implements Provider
{
    private final AppModule component;

    private final Provider  securePreferencesProvider;

    public ReceiptRepositoryFactory( AppModule module, Provider securePreferencesProvider)
    {
        this.component = module;
        this.securePreferencesProvider = securePreferencesProvider;
    }

    public static ReceiptRepositoryFactory create( AppModule module, Provider securePreferencesProvider)
    {
        return new ReceiptRepositoryFactory( module, securePreferencesProvider );
    }

    /**
     * Returns the module's SecureStorageProvider; never null.
     */
    public static SecureStorageProvider provide( AppModule module, SecurePreferences securePreferences)
    {
        SecureStorageProvider service = module.createSecureStorageProvider(securePreferences);

        // Throws NullPointerException on a null service; its return value is unused and service is
        // returned directly.
        checkNotNull(service);

        return service;
    }

    @Override
    public SecureStorageProvider get()
    {
        return provide( component, (SecurePreferences) securePreferencesProvider.get() );
    }
}
