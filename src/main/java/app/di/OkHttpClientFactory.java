package app.di;

import app.config.UserDataProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.network.ApiBaseUrlProvider;
import okhttp3.OkHttpClient;

/**
 * Factory that provides the OkHttpClient built by the AppModule.
 * The dependencies are resolved from their providers in get().
 */
public final class OkHttpClientFactory implements Provider<OkHttpClient> {

    // The AppModule that exposes the createOkHttpClient(...) method.
    private final AppModule component;

    // Providers for the two dependencies of createOkHttpClient.
    private final Provider<UserDataProvider> fetchProvider;
    /**
     * Both providers are dereferenced on every get() call, so whether a fresh instance or a shared
     * one is passed depends only on what the injected providers do.
     */
    private final Provider<ApiBaseUrlProvider> configProvider;

    public OkHttpClientFactory(AppModule component, Provider<UserDataProvider> fetchProvider, Provider<ApiBaseUrlProvider> configProvider) {
        this.component = component;
        this.fetchProvider = fetchProvider;
        this.configProvider = configProvider;
    }

    public static OkHttpClientFactory create(AppModule component, Provider<UserDataProvider> fetchProvider, Provider<ApiBaseUrlProvider> configProvider) {
        return new OkHttpClientFactory(component, fetchProvider, configProvider);
    }

    /**
     * Builds the OkHttpClient through the module.
     *
     * @param component the AppModule used to create the OkHttpClient
     * @param userDataProvider user data provider passed to the module
     * @param apiBaseUrlProvider API base URL provider passed to the module
     * @return the OkHttpClient returned by the module
     */
    public static OkHttpClient provideOkHttpClient(AppModule component, UserDataProvider userDataProvider, ApiBaseUrlProvider apiBaseUrlProvider) {
        // A null from the module is rejected here by Preconditions.checkNotNull, so callers never
        // receive a null OkHttpClient.
        return Preconditions.checkNotNull(component.createOkHttpClient(userDataProvider, apiBaseUrlProvider));
    }

    @Override
    public OkHttpClient get() {
        // Each call resolves the dependencies again and asks the module to build a new client;
        // this factory keeps no cached instance.
        return provideOkHttpClient(component, fetchProvider.get(), configProvider.get());
    }
}
