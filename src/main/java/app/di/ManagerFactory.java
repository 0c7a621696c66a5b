/*
 * Dagger provider that makes a ConnectivityService from a Context via
 * AppModule.createConnectivityService. InteractorFactory takes ConnectivityService as one of its
 * inputs.
 */
package app.di;

import android.content.Context;
import app.api.ConnectivityService;

public final class ManagerFactory implements dagger.internal.Factory {
    private final AppModule component;

    /**
     * Raw provider that get casts to Context; another type throws ClassCastException.
     */
    private final javax.inject.Provider contextProvider;

    public ManagerFactory(AppModule component, javax.inject.Provider contextProvider) {
        this.component = component;
        this.contextProvider = contextProvider;
    }

    @Override
    public ConnectivityService get() {
        return provideManager(component, (Context) contextProvider.get());
    }

    public static ManagerFactory create(AppModule component, javax.inject.Provider contextProvider) {
        return new ManagerFactory(component, contextProvider);
    }

    /**
     * No caching: each call builds a new service, and a null result throws NullPointerException.
     */
    public static ConnectivityService provideManager(AppModule component, Context context) {
        return (ConnectivityService) dagger.internal.Preconditions.checkNotNullFromProvides(component.createConnectivityService(context));
    }
}
