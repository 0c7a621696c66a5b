/*
 * Builds a PaymentsClient from a DevSettingsProvider through AppModule.createPaymentsClient. get()
 * casts the single provider's result and delegates to the static provide, which throws
 * NullPointerException if the module returns null; no client is kept, so each get() calls the
 * provider and the module again.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.devsettings.DevSettingsProvider;
import javax.inject.Provider;
import com.google.android.gms.wallet.PaymentsClient;

/**
 * DI-provider for creating and exposing paymentsClient
 *   --> used by other components, such as ApiServiceFactory
 */
public final class RetrofitFactory
    implements Provider
{
    private final AppModule component;
    /**
     * Raw provider; its result is cast to DevSettingsProvider in get(), and any other type throws
     * ClassCastException.
     */
    private final Provider  devSettingsProvider;

    public RetrofitFactory(
        AppModule    module,
        Provider devSettingsProvider)
    {
        this.component = module;
        this.devSettingsProvider   = devSettingsProvider;
    }

    public static RetrofitFactory create(
        AppModule    module,
        Provider devSettingsProvider)
    {
        return new RetrofitFactory(
            module,
            devSettingsProvider);
    }

    /**
     * Callable without an instance, as get() does, with the module passed explicitly; how the dev
     * settings shape the client is decided by the module.
     */
    public static PaymentsClient provide(
        AppModule           module,
        DevSettingsProvider devSettingsProvider)
    {
        PaymentsClient paymentsClient = module.createPaymentsClient(devSettingsProvider);

        return checkNotNull(paymentsClient);
    }


    /**
     * Returns the PaymentsClient built from the dev settings.
     */
    @Override
    public PaymentsClient get()
    {
        PaymentsClient paymentsClient = provide(component, (DevSettingsProvider) devSettingsProvider.get());

        return paymentsClient;
    }
}
