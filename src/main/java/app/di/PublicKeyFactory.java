/*
 * Dagger provider for a PublicKey that AppModule.createPublicKey derives from a
 * DevSettingsProvider (the type EncryptorFactory yields). TokenFactory takes this PublicKey as an
 * input.
 */
package app.di;

import app.devsettings.DevSettingsProvider;
import java.security.PublicKey;

public final class PublicKeyFactory implements dagger.internal.Factory {
    private final AppModule component;

    /**
     * Raw provider that get casts to DevSettingsProvider; another type throws ClassCastException.
     */
    private final javax.inject.Provider keyRequestProvider;

    public PublicKeyFactory(AppModule component, javax.inject.Provider keyRequestProvider) {
        this.component = component;
        this.keyRequestProvider = keyRequestProvider;
    }

    @Override
    public PublicKey get() {
        return providePublicKey(component, (DevSettingsProvider) keyRequestProvider.get());
    }

    public static PublicKeyFactory create(AppModule component,
                                          javax.inject.Provider keyRequestProvider) {
        return new PublicKeyFactory(component, keyRequestProvider);
    }

    /**
     * Nothing is cached, so each call asks the module again, and a null key throws
     * NullPointerException.
     */
    public static PublicKey providePublicKey(AppModule component, DevSettingsProvider keyRequest) {
        return (PublicKey) dagger.internal.Preconditions.checkNotNullFromProvides(component.createPublicKey(keyRequest));
    }
}
