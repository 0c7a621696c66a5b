/*
 * Dagger provider for a HybridEncryptor that AppModule.createEncrypter builds from a PublicKey
 * (the type PublicKeyFactory yields) and an ErrorLoggerService (the type RepositoryFactory
 * yields). Each get resolves the key first, then the logger, and builds a new encryptor.
 */
package app.di;

import app.api.ErrorLoggerService;
import app.config.HybridEncryptor;
import java.security.PublicKey;

public final class TokenFactory implements dagger.internal.Factory {
    private final AppModule component;

    /**
     * Raw provider that get casts to PublicKey; another type throws ClassCastException.
     */
    private final javax.inject.Provider keyProvider;

    private final javax.inject.Provider repositoryProvider;

    public TokenFactory(AppModule component, javax.inject.Provider keyProvider,
                        javax.inject.Provider repositoryProvider) {
        this.component = component;
        this.keyProvider = keyProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public HybridEncryptor get() {
        return provideToken(component, (PublicKey) keyProvider.get(), (ErrorLoggerService) repositoryProvider.get());
    }

    /**
     * Both providers are raw, so passing the key and repository providers in swapped order
     * compiles but fails at get.
     */
    public static TokenFactory create(AppModule component, javax.inject.Provider keyProvider,
                                      javax.inject.Provider repositoryProvider) {
        return new TokenFactory(component, keyProvider, repositoryProvider);
    }

    public static HybridEncryptor provideToken(AppModule component, PublicKey key,
                                               ErrorLoggerService repository) {
        return (HybridEncryptor) dagger.internal.Preconditions.checkNotNullFromProvides(component.createEncrypter(key, repository));
    }
}
