/*
 * Dagger provider for an ErrorHandler that AppModule.createActivityRouter builds from an
 * ErrorLoggerService, a ScannerView, an AnalyticsService and a NavigationService. Each get
 * resolves the four providers in that order and builds a new handler, with no caching.
 */
package app.di;

import app.api.AnalyticsService;
import app.api.ErrorLoggerService;
import app.navigation.ErrorHandler;
import app.navigation.NavigationService;
import app.navigation.ScannerView;

public final class UseCaseFactory implements dagger.internal.Factory {
    private final AppModule component;

    /**
     * Raw provider that get casts to ErrorLoggerService, the type RepositoryFactory yields.
     */
    private final javax.inject.Provider repositoryProvider;

    /**
     * Raw provider that get casts to ScannerView.
     */
    private final javax.inject.Provider configProvider;

    /**
     * Raw provider that get casts to AnalyticsService.
     */
    private final javax.inject.Provider policyProvider;

    /**
     * Raw provider that get casts to NavigationService.
     */
    private final javax.inject.Provider settingsProvider;

    public UseCaseFactory(AppModule component, javax.inject.Provider repositoryProvider,
                          javax.inject.Provider configProvider,
                          javax.inject.Provider policyProvider,
                          javax.inject.Provider settingsProvider) {
        this.component = component;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
        this.policyProvider = policyProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public ErrorHandler get() {
        return provideUseCase(component, (ErrorLoggerService) repositoryProvider.get(), (ScannerView) configProvider.get(),
                (AnalyticsService) policyProvider.get(), (NavigationService) settingsProvider.get());
    }

    /**
     * All four providers are raw, so they must come in repository, config, policy, settings order.
     * Any other order compiles but fails with ClassCastException at get.
     */
    public static UseCaseFactory create(AppModule component,
                                        javax.inject.Provider repositoryProvider,
                                        javax.inject.Provider configProvider,
                                        javax.inject.Provider policyProvider,
                                        javax.inject.Provider settingsProvider) {
        return new UseCaseFactory(component, repositoryProvider, configProvider, policyProvider, settingsProvider);
    }

    /**
     * A null from the module throws NullPointerException rather than being returned.
     */
    public static ErrorHandler provideUseCase(AppModule component, ErrorLoggerService repository,
                                              ScannerView config, AnalyticsService policy,
                                              NavigationService settings) {
        return (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromProvides(component.createActivityRouter(repository, config, policy, settings));
    }
}
