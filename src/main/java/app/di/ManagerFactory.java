package app.di;

import android.content.Context;
import app.api.ConnectivityService;

/**
 * Provider for ConnectivityService. It resolves a Context from contextProvider on each get() and
 * passes it to the module.
 */
public final class ManagerFactory implements T7.c_2 {
    private final AppModule component;

    private final T7.c_2 contextProvider;

    public ManagerFactory(AppModule component, T7.c_2 contextProvider) {
        this.component = component;
        this.contextProvider = contextProvider;
    }

    @Override
    public ConnectivityService get() {
        // The context provider must yield a Context, or the cast fails.
        return provideManager(component, (Context) contextProvider.get());
    }

    public static ManagerFactory create(AppModule component, T7.c_2 contextProvider) {
        return new ManagerFactory(component, contextProvider);
    }

    public static ConnectivityService provideManager(AppModule component, Context context) {
        return (ConnectivityService) T7.b_2.c(component.createConnectivityService(context));
    }
}
