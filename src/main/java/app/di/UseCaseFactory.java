package app.di;

import app.api.AnalyticsService;
import app.api.ErrorLoggerService;
import app.navigation.ErrorHandler;
import app.navigation.NavigationService;
import app.navigation.ScannerView;

/**
 * Provider for ErrorHandler. It resolves four dependencies on every get() and passes them to
 * createActivityRouter.
 */
public final class UseCaseFactory implements T7.c_2 {
    private final AppModule component;

    private final T7.c_2 repositoryProvider;

    private final T7.c_2 configProvider;

    private final T7.c_2 policyProvider;

    private final T7.c_2 settingsProvider;

    public UseCaseFactory(AppModule component, T7.c_2 repositoryProvider,
                          T7.c_2 configProvider,
                          T7.c_2 policyProvider,
                          T7.c_2 settingsProvider) {
        this.component = component;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
        this.policyProvider = policyProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public ErrorHandler get() {
        // Resolution order is logger, scanner view, analytics, then navigation. Each must match
        // its cast, and swapping providers in create() causes a ClassCastException here.
        return provideUseCase(component, (ErrorLoggerService) repositoryProvider.get(), (ScannerView) configProvider.get(),
                (AnalyticsService) policyProvider.get(), (NavigationService) settingsProvider.get());
    }

    public static UseCaseFactory create(AppModule component,
                                        T7.c_2 repositoryProvider,
                                        T7.c_2 configProvider,
                                        T7.c_2 policyProvider,
                                        T7.c_2 settingsProvider) {
        return new UseCaseFactory(component, repositoryProvider, configProvider, policyProvider, settingsProvider);
    }

    /**
     * The parameter order must match createActivityRouter; all four parameters have distinct
     * types, so a swap fails to compile.
     */
    public static ErrorHandler provideUseCase(AppModule component, ErrorLoggerService repository,
                                              ScannerView config, AnalyticsService policy,
                                              NavigationService settings) {
        return (ErrorHandler) T7.b_2.c(component.createActivityRouter(repository, config, policy, settings));
    }
}
