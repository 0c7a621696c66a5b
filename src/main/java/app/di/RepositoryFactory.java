package app.di;

import app.api.ErrorLoggerService;
import app.config.SecureStorageProvider;

/**
 * Provider for ErrorLoggerService. It resolves a SecureStorageProvider on each get() and passes it
 * to createErrorLogger.
 */
public final class RepositoryFactory implements T7.c_2 {
    private final AppModule component;

    private final T7.c_2 apiProvider;

    public RepositoryFactory(AppModule component, T7.c_2 apiProvider) {
        this.component = component;
        this.apiProvider = apiProvider;
    }

    @Override
    public ErrorLoggerService get() {
        // apiProvider must yield a SecureStorageProvider, or the cast fails.
        return provideRepository(component, (SecureStorageProvider) apiProvider.get());
    }

    public static RepositoryFactory create(AppModule component,
                                           T7.c_2 apiProvider) {
        return new RepositoryFactory(component, apiProvider);
    }

    public static ErrorLoggerService provideRepository(AppModule component, SecureStorageProvider api) {
        return (ErrorLoggerService) T7.b_2.c(component.createErrorLogger(api));
    }
}
