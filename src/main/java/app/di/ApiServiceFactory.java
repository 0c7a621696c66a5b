/*
 * Turns a PaymentsClient from an injected provider into an AuthService through
 * AppModule.createGooglePayService. get() casts the provider's untyped result and calls the static
 * provide, which throws NullPointerException on a null from the module; no result is kept, so each
 * get() reaches the provider and the module again.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.api.AuthService;
import javax.inject.Provider;
import com.google.android.gms.wallet.PaymentsClient;

/**
 * Provides the AuthService instance built from the PaymentsClient.
 */
public final class ApiServiceFactory
    implements Provider
{
    private final AppModule component;

    /**
     * Raw provider whose result get() casts to PaymentsClient; any other type throws
     * ClassCastException.
     */
    private final Provider  paymentsClientProvider;

    public ApiServiceFactory(
        AppModule    module,
        Provider paymentsClientProvider)
    {
        this.component = module;
        this.paymentsClientProvider = paymentsClientProvider;
    }

    public static ApiServiceFactory create(
        AppModule    module,
        Provider paymentsClientProvider)
    {
        return new ApiServiceFactory(
            module,
            paymentsClientProvider);
    }

    /**
     * Returns the module's AuthService; never null.
     */
    public static AuthService provide( AppModule module, PaymentsClient paymentsClient)
    {
        AuthService service = module.createGooglePayService(paymentsClient);

        return checkNotNull(
            service);
    }

    @Override
    public AuthService get()
    {
        PaymentsClient    paymentsClient  =
            (PaymentsClient) paymentsClientProvider.get();

        AuthService service = provide( component, paymentsClient);

        return service;
    }
}
