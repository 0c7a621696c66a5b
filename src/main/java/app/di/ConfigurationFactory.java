/*
 * Supplies SecurePreferences by calling AppModule.createSecurePreferencesProvider, which takes no
 * arguments; get() only forwards the stored module to the static provide.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import javax.inject.Provider;
import app.security.SecurePreferences;

// Provides SecurePreferences from the module
public final class ConfigurationFactory
    implements Provider
{
    private final AppModule component;

    public ConfigurationFactory( AppModule module )
    {
        this.component = module;
    }

    public static ConfigurationFactory create( AppModule module )
    {
        return new ConfigurationFactory( module);
    }

    /**
     * Returns the module's SecurePreferences; never null.
     */
    public static SecurePreferences provide( AppModule module )
    {
        SecurePreferences service = module.createSecurePreferencesProvider();

        // Throws NullPointerException if the module returned null; the returned value is discarded
        // and service itself is returned next.
        checkNotNull(service);

        return service;
    }

    @Override
    public SecurePreferences get()
    {
        return provide(component);
    }
}
