package app.di;

import app.api.ErrorLoggerService;
import app.config.HybridEncryptor;
import java.security.PublicKey;

/**
 * Provider for HybridEncryptor. It resolves the public key and the error logger on every get().
 */
public final class TokenFactory implements T7.c_2 {
    private final AppModule component;

    private final T7.c_2 keyProvider;

    private final T7.c_2 repositoryProvider;

    public TokenFactory(AppModule component, T7.c_2 keyProvider,
                        T7.c_2 repositoryProvider) {
        this.component = component;
        this.keyProvider = keyProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public HybridEncryptor get() {
        // keyProvider must yield a PublicKey and repositoryProvider an ErrorLoggerService, or the
        // casts fail.
        return provideToken(component, (PublicKey) keyProvider.get(), (ErrorLoggerService) repositoryProvider.get());
    }

    public static TokenFactory create(AppModule component, T7.c_2 keyProvider,
                                      T7.c_2 repositoryProvider) {
        return new TokenFactory(component, keyProvider, repositoryProvider);
    }

    public static HybridEncryptor provideToken(AppModule component, PublicKey key,
                                               ErrorLoggerService repository) {
        return (HybridEncryptor) T7.b_2.c(component.createEncrypter(key, repository));
    }
}
