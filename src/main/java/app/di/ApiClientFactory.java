package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import retrofit2.Retrofit;
import app.devsettings.DevSettingsProvider;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Provides the Retrofit built from the OkHttp client and the dev settings.
 */
public final class ApiClientFactory
    implements Provider
{
    private final AppModule component;

    /**
     * The OkHttpClient provider is unwrapped before the dev settings provider on each get.
     */
    private final Provider  okHttpClientProvider;

    private final Provider  devSettingsProvider;

    public ApiClientFactory(final AppModule module,
                            final Provider okHttpClientProvider,
                             final Provider devSettingsProvider)
    {
        this.component = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.devSettingsProvider = devSettingsProvider;
    }

    /**
     * @return new factory
     */
    public static ApiClientFactory create(final AppModule module,
                                         final Provider okHttpClientProvider,
                                         final Provider devSettingsProvider)
    {
        return new ApiClientFactory(module,
                                    okHttpClientProvider,
                                    devSettingsProvider);
    }

    /**
     * Creates the apiClient through the module; the result is never null.
     */
    public static Retrofit provide(final AppModule module,
                                      final OkHttpClient okHttpClient,
                                      final DevSettingsProvider devSettingsProvider)
    {
        // The module builds the client from both inputs; the OkHttp client comes first, then the
        // dev settings.
        Retrofit apiClient = module.createRetrofit(okHttpClient, devSettingsProvider);

        // A null client from the module fails here.
        return checkNotNull(
                apiClient);
    }

    /**
     * Returns the ApiClient instance
     */
    @Override
    public Retrofit get()
    {
        // Both providers are called on every get, so a new Retrofit is built each time
        // unless the providers or module cache.
        OkHttpClient okHttpClient =
                (OkHttpClient) okHttpClientProvider.get();

        DevSettingsProvider devSettings =
                (DevSettingsProvider) devSettingsProvider.get();

        // Arguments are passed in the same order as the module expects.
        return provide(component, okHttpClient, devSettings);
    }
}
