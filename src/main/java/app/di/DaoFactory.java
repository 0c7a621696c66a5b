package app.di;

import com.alnolia.ssa.domain.database.SmartShopDatabase;
import app.api.ErrorLoggerService;
import app.api.ReceiptsService;

/**
 * Provider for ReceiptsService. It resolves the database and the error logger on every get() and
 * passes them to the module.
 */
public final class DaoFactory implements T7.c_2 {
    private final AppModule component;

    private final T7.c_2 databaseProvider;

    private final T7.c_2 repositoryProvider;

    public DaoFactory(AppModule component, T7.c_2 databaseProvider,
                      T7.c_2 repositoryProvider) {
        this.component = component;
        this.databaseProvider = databaseProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ReceiptsService get() {
        // The arguments are resolved database first, then logger. Each provider must yield the
        // type named in its cast, or a ClassCastException is thrown.
        return provideDao(component, (SmartShopDatabase) databaseProvider.get(), (ErrorLoggerService) repositoryProvider.get());
    }

    public static DaoFactory create(AppModule component,
                                    T7.c_2 databaseProvider,
                                    T7.c_2 repositoryProvider) {
        return new DaoFactory(component, databaseProvider, repositoryProvider);
    }

    public static ReceiptsService provideDao(AppModule component, SmartShopDatabase database,
                                             ErrorLoggerService repository) {
        return (ReceiptsService) T7.b_2.c(component.createReceiptsService(database, repository));
    }
}
