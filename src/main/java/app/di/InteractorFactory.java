package app.di;

import app.api.AnalyticsService;
import app.api.ConnectivityService;
import app.config.UserDataProvider;
import app.network.SafeApiCaller;

/**
 * Provider for SafeApiCaller. It resolves analytics, user data and connectivity on every get().
 */
public final class InteractorFactory implements T7.c_2 {
    private final AppModule component;

    private final T7.c_2 gatewayProvider;

    private final T7.c_2 mapperProvider;

    private final T7.c_2 managerProvider;

    public InteractorFactory(AppModule component, T7.c_2 gatewayProvider,
                             T7.c_2 mapperProvider,
                             T7.c_2 managerProvider) {
        this.component = component;
        this.gatewayProvider = gatewayProvider;
        this.mapperProvider = mapperProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public SafeApiCaller get() {
        // The resolution order follows the constructor arguments. Each provider must yield the
        // type in its cast, so mixing them up in create() fails at runtime, not at compile time.
        return provideInteractor(component, (AnalyticsService) gatewayProvider.get(), (UserDataProvider) mapperProvider.get(),
                (ConnectivityService) managerProvider.get());
    }

    public static InteractorFactory create(AppModule component,
                                           T7.c_2 gatewayProvider,
                                           T7.c_2 mapperProvider,
                                           T7.c_2 managerProvider) {
        return new InteractorFactory(component, gatewayProvider, mapperProvider, managerProvider);
    }

    public static SafeApiCaller provideInteractor(AppModule component, AnalyticsService gateway,
                                                  UserDataProvider mapper, ConnectivityService manager) {
        return (SafeApiCaller) T7.b_2.c(component.createSafeApiCaller(gateway, mapper, manager));
    }
}
