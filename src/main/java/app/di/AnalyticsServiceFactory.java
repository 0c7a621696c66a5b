/*
 * Supplies an AnalyticsService by taking a FirebaseAnalytics, a UserDataProvider and a
 * CheckoutPaymentState from three injected providers and passing them to
 * AppModule.createAnalyticsService. get() unwraps the providers, casts their untyped results and
 * delegates to the static provide. provide throws NullPointerException if the module returns null.
 * No service is kept between calls, so every get() asks the providers and the module afresh.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.api.AnalyticsService;
import app.checkout.CheckoutPaymentState;
import app.config.UserDataProvider;
import javax.inject.Provider;
import com.google.firebase.analytics.FirebaseAnalytics;

// Provides AnalyticsService from the module
public final class AnalyticsServiceFactory
    implements Provider
{
    private final AppModule      component;

    /**
     * Raw provider whose result get() casts to FirebaseAnalytics; a result of any other type fails
     * there with ClassCastException.
     */
    private final Provider       analyticsProvider;

    private final Provider       storeProvider;

    private final Provider       clientProvider;

    public AnalyticsServiceFactory(
        AppModule      module,
        Provider       analyticsProvider,
        Provider       storeProvider,
        Provider       clientProvider )
    {
        this.component          = module;
        this.analyticsProvider  = analyticsProvider;
        this.storeProvider      = storeProvider;
        this.clientProvider     = clientProvider;
    }

    /**
     * Static creation path equal to the constructor; it only stores the module and providers and
     * calls none of them.
     */
    public static AnalyticsServiceFactory create(
        AppModule      module,
        Provider       analyticsProvider,
        Provider       storeProvider,
        Provider       clientProvider )
    {
        return new AnalyticsServiceFactory(
            module,
            analyticsProvider,
            storeProvider,
            clientProvider );
    }

    /**
     * Builds the AnalyticsService through the module; the result is never null.
     */
    public static AnalyticsService provide(
        AppModule         module,
        FirebaseAnalytics analytics,
        UserDataProvider  store,
        CheckoutPaymentState  client )
    {
        UserDataProvider store2 = store;

        // The module receives analytics, store and client unchanged and in that order; how the
        // service uses them is decided inside the module.
        AnalyticsService service = module.createAnalyticsService(
            analytics,
            store2,
            client );

        // A null from the module becomes a NullPointerException here rather than later at whoever
        // uses the service.
        return checkNotNull(
            service );
    }

    @Override
    public AnalyticsService get()
    {
        FirebaseAnalytics analytics2;

        // This provider is unwrapped first; the store and client providers then run left to right
        // as arguments of the provide call.
        analytics2 = (FirebaseAnalytics) analyticsProvider.get();

        AnalyticsService service = provide(
            component,
            analytics2,
            (UserDataProvider)  storeProvider.get(),
            (CheckoutPaymentState) clientProvider.get());
        return service;
    }
}
