/*
 * Dagger provider for a ReceiptsService that AppModule.createReceiptsService builds from a
 * SmartShopDatabase and an ErrorLoggerService (the type RepositoryFactory yields). Each get
 * resolves both providers again, database first, and builds a new service, so any sharing comes
 * from the providers and the module.
 */
package app.di;

import com.alnolia.ssa.domain.database.SmartShopDatabase;
import app.api.ErrorLoggerService;
import app.api.ReceiptsService;

public final class DaoFactory implements dagger.internal.Factory {
    private final AppModule component;

    /**
     * Raw provider that get casts to SmartShopDatabase; a provider of any other type fails there
     * with ClassCastException.
     */
    private final javax.inject.Provider databaseProvider;

    private final javax.inject.Provider repositoryProvider;

    public DaoFactory(AppModule component, javax.inject.Provider databaseProvider,
                      javax.inject.Provider repositoryProvider) {
        this.component = component;
        this.databaseProvider = databaseProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ReceiptsService get() {
        return provideDao(component, (SmartShopDatabase) databaseProvider.get(), (ErrorLoggerService) repositoryProvider.get());
    }

    /**
     * Both providers are raw, so passing them in swapped order compiles but fails at get.
     */
    public static DaoFactory create(AppModule component,
                                    javax.inject.Provider databaseProvider,
                                    javax.inject.Provider repositoryProvider) {
        return new DaoFactory(component, databaseProvider, repositoryProvider);
    }

    public static ReceiptsService provideDao(AppModule component, SmartShopDatabase database,
                                             ErrorLoggerService repository) {
        return (ReceiptsService) dagger.internal.Preconditions.checkNotNullFromProvides(component.createReceiptsService(database, repository));
    }
}
