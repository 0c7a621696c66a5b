/*
 * Assembles a GooglePayPaymentManager from five dependencies, a CoroutineContextProvider, a
 * ShopApiService, a CheckoutPaymentState, a ReceiptsService and an AnalyticsService, through
 * AppModule.createShoppingRepository. Each dependency comes from its own raw provider; get()
 * unwraps them in parameter order, casts each result and calls the static provide. provide throws
 * NullPointerException if the module returns null. No manager is cached, so every get() calls all
 * five providers and the module again.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.api.AnalyticsService;
import app.api.ReceiptsService;
import app.api.ShopApiService;
import app.checkout.CheckoutPaymentState;
import app.util.CoroutineContextProvider;
import app.basket.items.GooglePayPaymentManager;
import javax.inject.Provider;

// Provides GooglePayPaymentManager from the module
public final class BasketRepositoryFactory
    implements Provider
{
    private final AppModule component;

    /**
     * Every field except component is a raw Provider; get() casts each one's result to the
     * matching parameter type of provide.
     */
    private final Provider  coroutineContextProvider;

    private final Provider  shopApiService;

    private final Provider  checkoutPaymentState;

    private final Provider  receiptsService;

    private final Provider  analyticsService;

    /**
     * Arguments must come in the same order as in create and provide; since all five share the raw
     * Provider type, swapping two still compiles and only fails at the casts in get().
     */
    public BasketRepositoryFactory(
        AppModule                 module,
        Provider             coroutineContextProvider,
        Provider             shopApiService,
        Provider             checkoutPaymentState,
        Provider             receiptsService,
        Provider             analyticsService)
    {
        this.component                = module;
        this.coroutineContextProvider = coroutineContextProvider;
        this.shopApiService           = shopApiService;
        this.checkoutPaymentState     = checkoutPaymentState;
        this.receiptsService          = receiptsService;
        this.analyticsService         = analyticsService;
    }

    public static BasketRepositoryFactory create(
        AppModule                 module,
        Provider             coroutineContextProvider,
        Provider             shopApiService,
        Provider             checkoutPaymentState,
        Provider             receiptsService,
        Provider             analyticsService)
    {
        return new BasketRepositoryFactory(
            module,
            coroutineContextProvider,
            shopApiService,
            checkoutPaymentState,
            receiptsService,
            analyticsService);
    }

    /**
     * Returns the module's GooglePayPaymentManager; never null.
     */
    public static GooglePayPaymentManager provide(
        AppModule                 module,
        CoroutineContextProvider  coroutineContextProvider,
        ShopApiService            shopApiService,
        CheckoutPaymentState      checkoutPaymentState,
        ReceiptsService           receiptsService,
        AnalyticsService          analyticsService)
    {
        // The five dependencies pass through unchanged and in the same order; what the manager
        // does with them is decided by the module.
        GooglePayPaymentManager service = module.createShoppingRepository(
            coroutineContextProvider,
            shopApiService,
            checkoutPaymentState,
            receiptsService,
            analyticsService);

        // The value returned by checkNotNull is ignored; the call only throws NullPointerException
        // on a null service before it is returned.
        checkNotNull(service);
        
        return service;
    }

    @Override
    public GooglePayPaymentManager get()
    {
        // Providers run left to right, coroutine context, shop API, checkout state, receipts,
        // analytics; a ClassCastException or a provider exception at any step stops the later
        // providers from being called.
        return provide(
            component,                                                           // module
            (CoroutineContextProvider) coroutineContextProvider.get(),           // coroutineCtxProvider
            (ShopApiService) shopApiService.get(),                               // shopApiSvc
            (CheckoutPaymentState) checkoutPaymentState.get(),                   // checkoutPmtState
            (ReceiptsService) receiptsService.get(),                             // receiptsSvc
            (AnalyticsService) analyticsService.get() );                         // analyticsSvc
    }
}
