/*
 * Dagger provider for a SafeApiCaller that AppModule.createSafeApiCaller builds from an
 * AnalyticsService, a UserDataProvider and a ConnectivityService (the last is what ManagerFactory
 * yields). Each get resolves all three providers in that order and builds a new caller.
 */
package app.di;

import app.api.AnalyticsService;
import app.api.ConnectivityService;
import app.config.UserDataProvider;
import app.network.SafeApiCaller;

public final class InteractorFactory implements dagger.internal.Factory {
    private final AppModule component;

    /**
     * Raw provider that get casts to AnalyticsService; a wrong type throws ClassCastException
     * there.
     */
    private final javax.inject.Provider gatewayProvider;

    /**
     * Raw provider that get casts to UserDataProvider.
     */
    private final javax.inject.Provider mapperProvider;

    /**
     * Raw provider that get casts to ConnectivityService.
     */
    private final javax.inject.Provider managerProvider;

    public InteractorFactory(AppModule component, javax.inject.Provider gatewayProvider,
                             javax.inject.Provider mapperProvider,
                             javax.inject.Provider managerProvider) {
        this.component = component;
        this.gatewayProvider = gatewayProvider;
        this.mapperProvider = mapperProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public SafeApiCaller get() {
        return provideInteractor(component, (AnalyticsService) gatewayProvider.get(), (UserDataProvider) mapperProvider.get(),
                (ConnectivityService) managerProvider.get());
    }

    /**
     * The three raw providers must come in gateway, mapper, manager order. Swapping any of them
     * compiles but fails with ClassCastException at get.
     */
    public static InteractorFactory create(AppModule component,
                                           javax.inject.Provider gatewayProvider,
                                           javax.inject.Provider mapperProvider,
                                           javax.inject.Provider managerProvider) {
        return new InteractorFactory(component, gatewayProvider, mapperProvider, managerProvider);
    }

    /**
     * A null from the module throws NullPointerException rather than being returned.
     */
    public static SafeApiCaller provideInteractor(AppModule component, AnalyticsService gateway,
                                                  UserDataProvider mapper, ConnectivityService manager) {
        return (SafeApiCaller) dagger.internal.Preconditions.checkNotNullFromProvides(component.createSafeApiCaller(gateway, mapper, manager));
    }
}
