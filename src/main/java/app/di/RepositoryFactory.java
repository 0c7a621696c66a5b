/*
 * Dagger provider for an ErrorLoggerService that AppModule.createErrorLogger builds from a
 * SecureStorageProvider. DaoFactory, TokenFactory and UseCaseFactory all take ErrorLoggerService
 * as an input.
 */
package app.di;

import app.api.ErrorLoggerService;
import app.config.SecureStorageProvider;

public final class RepositoryFactory implements dagger.internal.Factory {
    private final AppModule component;

    /**
     * Raw provider that get casts to SecureStorageProvider; another type throws
     * ClassCastException.
     */
    private final javax.inject.Provider apiProvider;

    public RepositoryFactory(AppModule component, javax.inject.Provider apiProvider) {
        this.component = component;
        this.apiProvider = apiProvider;
    }

    @Override
    public ErrorLoggerService get() {
        return provideRepository(component, (SecureStorageProvider) apiProvider.get());
    }

    public static RepositoryFactory create(AppModule component,
                                           javax.inject.Provider apiProvider) {
        return new RepositoryFactory(component, apiProvider);
    }

    /**
     * Builds anew on every call, and a null from the module throws NullPointerException.
     */
    public static ErrorLoggerService provideRepository(AppModule component, SecureStorageProvider api) {
        return (ErrorLoggerService) dagger.internal.Preconditions.checkNotNullFromProvides(component.createErrorLogger(api));
    }
}
