/*
 * Provides static setters, each of which assigns one service or state object to a field of
 * StartupFragment2. There is no validation and no shared state, so calling a setter again replaces
 * the earlier value. The method names often describe neither the field nor the type, so check the
 * body for the actual target.
 */
package app.presentation.injection;

import app.api.AnalyticsService;
import app.api.ApiServiceIdentity;
import app.api.StoreInfoService;
import app.api.ShopApiService;
import app.checkout.CheckoutPaymentState;
import app.config.CompletedShopCounter;
import app.config.SecureStorageProvider;
import app.startup.StartupFragment2;

public abstract class ViewModelInjector {
    public static void injectBasketRepository(StartupFragment2 aViewModel, ApiServiceIdentity apiServiceIdentity) {
        aViewModel.apiServiceIdentity = apiServiceIdentity;
    }

    public static void injectProductRepository(StartupFragment2 aViewModel, AnalyticsService aAnalyticsService) {
        aViewModel.analyticsService = aAnalyticsService;
    }

    /**
     * A CompletedShopCounter is stored in completedShopCounter, despite the method and parameter
     * names.
     */
    public static void injectConfigProvider(StartupFragment2 aViewModel, CompletedShopCounter configProvider) {
        aViewModel.completedShopCounter = configProvider;
    }

    public static void injectFeatureFlags(StartupFragment2 aViewModel, SecureStorageProvider featureFlagsProvider) {
        aViewModel.secureStorageProvider = featureFlagsProvider;
    }

    /**
     * A ShopApiService is stored in the field apiServiceStoreInfo.
     */
    public static void injectCheckoutRepository(StartupFragment2 aViewModel, ShopApiService checkoutRepository) {
        aViewModel.apiServiceStoreInfo = checkoutRepository;
    }

    /**
     * A StoreInfoService is stored in orderRepository.
     */
    public static void injectOrderRepository(StartupFragment2 aViewModel, StoreInfoService orderRepository) {
        aViewModel.orderRepository = orderRepository;
    }

    /**
     * A CheckoutPaymentState is stored in shoppingState.
     */
    public static void injectStoreLocator(StartupFragment2 aViewModel, CheckoutPaymentState storeLocator) {
        aViewModel.shoppingState = storeLocator;
    }
}
