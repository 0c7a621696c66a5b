/*
 * Dagger provider that derives a DevSettingsProvider from a SecureStorageProvider through
 * AppModule.createSecureSettings. ApiFactory and PublicKeyFactory both take DevSettingsProvider as
 * an input.
 */
package app.di;

import app.config.SecureStorageProvider;
import app.devsettings.DevSettingsProvider;

public final class EncryptorFactory implements dagger.internal.Factory {
    private final AppModule component;

    /**
     * Raw provider that get casts to SecureStorageProvider; another type throws
     * ClassCastException.
     */
    private final javax.inject.Provider sourceProvider;

    public EncryptorFactory(AppModule component, javax.inject.Provider sourceProvider) {
        this.component = component;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public DevSettingsProvider get() {
        return provideEncryptor(component, (SecureStorageProvider) sourceProvider.get());
    }

    public static EncryptorFactory create(AppModule component,
                                          javax.inject.Provider sourceProvider) {
        return new EncryptorFactory(component, sourceProvider);
    }

    /**
     * No caching: every call builds anew, and a null result throws NullPointerException.
     */
    public static DevSettingsProvider provideEncryptor(AppModule component,
                                                       SecureStorageProvider source) {
        return (DevSettingsProvider) dagger.internal.Preconditions.checkNotNullFromProvides(component.createSecureSettings(source));
    }
}
