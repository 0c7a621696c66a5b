/*
 * Builds a NectarPriceRepository by taking a Retrofit and a SafeApiCaller from two injected
 * providers and passing them to AppModule.createApiService. get() unwraps both providers, casts
 * the untyped results and delegates to the static provide, which throws NullPointerException if
 * the module returns null. Nothing is cached, so each get() calls both providers and the module
 * again.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.api.NectarPriceRepository;
import retrofit2.Retrofit;
import javax.inject.Provider;
import app.network.SafeApiCaller;

/**
 * Provides the NectarPriceRepository built from the Retrofit and SafeApiCaller.
 */
public final class ApiRepositoryFactory
    implements Provider
{
    /**
     * Module whose createApiService does the construction; stored once and passed to provide on
     * every get.
     */
    private final AppModule component;

    /**
     * The Retrofit provider is unwrapped before the SafeApiCaller provider on each get.
     */
    private final Provider  retrofitClientProvider;

    /**
     * Raw provider; its result must be a SafeApiCaller or the cast in get() throws
     * ClassCastException.
     */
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
     * NectarPriceRepository implementation; never null
     */
    public static NectarPriceRepository provide( AppModule module,
                                           Retrofit retrofitClient,
                                           SafeApiCaller safeApiCaller)
    {
        NectarPriceRepository service = module.createApiService( retrofitClient,
                                                                 safeApiCaller);

        return checkNotNull(
            service);
    }

    @Override
    public NectarPriceRepository get()
    {
        // Both casts run before provide is entered, so a provider returning the wrong type fails
        // here and the module is never called.
        return provide(
            component,
            (Retrofit) retrofitClientProvider.get(),
            (SafeApiCaller) safeApiCallerProvider.get() );
    }
}
