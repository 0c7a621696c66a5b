package app.presentation.injection;

import app.api.AnalyticsService;
import app.api.BasketRepository;
import app.api.OrderRepository;
import app.api.ShopApiService;
import app.checkout.CheckoutPaymentState;
import app.config.CompletedShopCounter;
import app.config.SecureStorageProvider;
import app.layout2.FontScaleProvider;

public abstract class ViewModelInjector {
    public static void injectBasketRepository(ActivityBus aViewModel, BasketRepository basketRepository) {
        aViewModel.basketRepository = basketRepository;
    }

    public static void injectProductRepository(ActivityBus aViewModel, AnalyticsService aAnalyticsService) {
        aViewModel.analyticsService = aAnalyticsService;
    }

    public static void injectPriceFormatter(ActivityBus aViewModel, FontScaleProvider fontScaleProvider) {
        aViewModel.fontScaleProvider = fontScaleProvider;
    }

    public static void injectConfigProvider(ActivityBus aViewModel, CompletedShopCounter configProvider) {
        aViewModel.completedShopCounter = configProvider;
    }

    public static void injectFeatureFlags(ActivityBus aViewModel, SecureStorageProvider featureFlagsProvider) {
        aViewModel.secureStorageProvider = featureFlagsProvider;
    }

    public static void injectCheckoutRepository(ActivityBus aViewModel, ShopApiService checkoutRepository) {
        aViewModel.shopApiService = checkoutRepository;
    }

    public static void injectOrderRepository(ActivityBus aViewModel, OrderRepository orderRepository) {
        aViewModel.orderRepository = orderRepository;
    }

    public static void injectStoreLocator(ActivityBus aViewModel, CheckoutPaymentState storeLocator) {
        aViewModel.checkoutPaymentState = storeLocator;
    }
}
