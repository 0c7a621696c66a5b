/*
 * Builds a StoreInfoService from a Retrofit, an ApiServiceIdentity and a SafeApiCaller through
 * AppModule.createIdentityService. get() unwraps its three raw providers in that order, casts each
 * result and passes them with the module to the static provide, which throws NullPointerException
 * if the module returns null. Nothing is cached, so each get() calls all three providers and the
 * module again.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.api.ApiServiceIdentity;
import app.api.StoreInfoService;
import retrofit2.Retrofit;
import javax.inject.Provider;
import app.network.SafeApiCaller;

// Provides the OrderRepository
public final class ProductApiFactory
    implements Provider
{
    private final AppModule                 component;


    private final Provider  retrofitClientProvider;

    private final Provider  apiServiceIdentityProvider;

    private final Provider     safeApiCallerProvider;

    /**
     * All three providers share the raw Provider type, so passing them in the wrong order compiles
     * and only fails at the casts in get().
     */
    public ProductApiFactory(
        AppModule                 component,
        Provider  retrofitClientProvider,
        Provider  apiServiceIdentityProvider,
        Provider     safeApiCallerProvider)
    {
        this.component                = component;
        this.retrofitClientProvider         = retrofitClientProvider;           // <- Retrofit
        this.apiServiceIdentityProvider     = apiServiceIdentityProvider;       // <- ApiServiceIdentity
        this.safeApiCallerProvider          = safeApiCallerProvider;            // <- SafeApiCaller
    }

    public static ProductApiFactory create(
        AppModule                 component,
        Provider  retrofitClient,
        Provider  apiServiceIdentity,
        Provider     safeApiCaller)
    {
        return new ProductApiFactory(
            component, retrofitClient, apiServiceIdentity, safeApiCaller );
    }

    /**
     * Core provider method, called by `get()`; the result is never null.
     */
    public static StoreInfoService provide(
        AppModule                 module,
        Retrofit            retrofitClient,
        ApiServiceIdentity        apiServiceIdentity,
        SafeApiCaller             safeApiCaller)
    {
        // The module receives the three dependencies unchanged and in parameter order.
        StoreInfoService service = module.createIdentityService(
            retrofitClient,
            apiServiceIdentity,
            safeApiCaller);

        return checkNotNull(
            service);
    }

    @Override
    public StoreInfoService get()
    {
        // A wrong-typed provider result throws ClassCastException before the module is called, and
        // once one provider fails the providers after it are not called.
        return provide(
            component,
            (Retrofit) retrofitClientProvider.get(),
            (ApiServiceIdentity) apiServiceIdentityProvider.get(),
            (SafeApiCaller) safeApiCallerProvider.get() );

    }
}
