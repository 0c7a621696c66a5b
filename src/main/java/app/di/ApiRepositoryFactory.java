package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.api.ApiService;
import app.api.RetrofitClient;
import javax.inject.Provider;
import app.network.SafeApiCaller;

/**
 * Provides the ApiService built from the RetrofitClient and SafeApiCaller.
 */
public final class ApiRepositoryFactory
    implements Provider
{
    private final AppModule component;

    /**
     * The RetrofitClient provider is unwrapped before the SafeApiCaller provider on each get.
     */
    private final Provider  retrofitClientProvider;

    private final Provider  safeApiCallerProvider;

    public ApiRepositoryFactory(
        AppModule               module,
        Provider    retrofitClientProvider,
        Provider    safeApiCallerProvider)
    {
        this.component = module;
        this.retrofitClientProvider = retrofitClientProvider;
        this.safeApiCallerProvider      = safeApiCallerProvider;
    }

    /**
     * Provisions the factory instance
     */
    public static ApiRepositoryFactory create(
                                                 AppModule    module,
                                                 Provider      retrofitClientProvider,
                                                 Provider          safeApiCallerProvider)
    {

        return new ApiRepositoryFactory(
            module,
            retrofitClientProvider, safeApiCallerProvider );
    }

    /**
     * ApiService implementation; never null
     */
    public static ApiService provide( AppModule module,
                                           RetrofitClient retrofitClient,
                                           SafeApiCaller safeApiCaller)
    {
        // The module gets the Retrofit client and the safe caller in this order; null fails at the
        // check below.
        ApiService service = module.createApiService( retrofitClient,
                                                                 safeApiCaller);

        return checkNotNull(
            service);
    }

    @Override
    public ApiService get()
    {
        // Both providers are asked anew on every get and their results cast; a wrong type throws
        // ClassCastException.
        return provide(
            component,
            (RetrofitClient) retrofitClientProvider.get(),
            (SafeApiCaller) safeApiCallerProvider.get() );
    }
}
