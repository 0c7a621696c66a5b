package app.presentation.injection;

import app.api.AnalyticsService;
import app.api.BasketRepository;
import app.api.OrderRepository;
import app.api.ShopApiService;
import app.checkout.CheckoutPaymentState;
import app.config.CompletedShopCounter;
import app.config.SecureStorageProvider;
import app.layout2.FontScaleProvider;
import app.startup.StartupFragment;

public abstract class ViewModelInjector {
    public static void injectBasketRepository(StartupFragment aViewModel, BasketRepository basketRepository) {
        aViewModel.basketRepository = basketRepository;
    }

    public static void injectProductRepository(StartupFragment aViewModel, AnalyticsService aAnalyticsService) {
        aViewModel.analyticsService = aAnalyticsService;
    }

    public static void injectPriceFormatter(StartupFragment aViewModel, FontScaleProvider fontScaleProvider) {
        aViewModel.fontScaleProvider = fontScaleProvider;
    }

    public static void injectConfigProvider(StartupFragment aViewModel, CompletedShopCounter configProvider) {
        aViewModel.completedShopCounter = configProvider;
    }

    public static void injectFeatureFlags(StartupFragment aViewModel, SecureStorageProvider featureFlagsProvider) {
        aViewModel.secureStorageProvider = featureFlagsProvider;
    }

    public static void injectCheckoutRepository(StartupFragment aViewModel, ShopApiService checkoutRepository) {
        aViewModel.apiServiceStoreInfo = checkoutRepository;
    }

    public static void injectOrderRepository(StartupFragment aViewModel, OrderRepository orderRepository) {
        aViewModel.orderRepository = orderRepository;
    }

    public static void injectStoreLocator(StartupFragment aViewModel, CheckoutPaymentState storeLocator) {
        aViewModel.shoppingState = storeLocator;
    }
}
