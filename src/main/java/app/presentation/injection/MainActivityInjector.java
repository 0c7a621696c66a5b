/*
 * Provides static setters, each of which assigns one dependency to one field of a MainActivity.
 * The methods hold no state and do not check for null. Their names often match neither the field
 * nor the parameter type, so rely on the body to see what each one sets. Every field a screen
 * needs must be assigned through these methods before the activity reads it.
 */
package app.presentation.injection;

import app.api.AnalyticsService;
import app.checkout.CheckoutPaymentState;
import app.config.UserDataProvider;
import ui.KeyboardListenerProvider;
import app.navigation.HomeView;
import app.navigation.ScannerView;
import app.security.SecurePreferences;
import app.common.ImageLoader;
import app.common.IsOneTrustBannerEnabledUseCase;

import com.alnolia.ssa.presentation.views.main.MainActivity;

public abstract class MainActivityInjector {
    public static void injectAnalyticsTracker(MainActivity aActivity, ScannerView bVisibility) {
        aActivity.activityBus = bVisibility;
    }

    public static void injectProductRepository(MainActivity aActivity, AnalyticsService aAnalyticsService) {
        aActivity.analyticsService = aAnalyticsService;
    }

    public static void injectNetworkMonitor(MainActivity aActivity, IsOneTrustBannerEnabledUseCase aOneTrustBannerEnabledUseCase) {
        aActivity.isOneTrustBannerEnabledUseCase = aOneTrustBannerEnabledUseCase;
    }

    public static void injectSearchHistory(MainActivity aActivity, KeyboardListenerProvider bListenerProvider) {
        aActivity.keyboardListenerProvider = bListenerProvider;
    }

    public static void injectSessionManager(MainActivity aActivity, HomeView sessionManager) {
        aActivity.navigationService = sessionManager;
    }

    /**
     * The presenter field receives the ScreenCallbacks interface from this package.
     */
    public static void injectScreenCallbacks(MainActivity aActivity, ScreenCallbacks screenCallbacks) {
        aActivity.presenter = screenCallbacks;
    }

    public static void injectAppNavigator(MainActivity aActivity, SecurePreferences securePrefs) {
        aActivity.progressProvider = securePrefs;
    }

    public static void injectStoreLocator(MainActivity aActivity, CheckoutPaymentState configRepository) {
        aActivity.configRepository = configRepository;
    }

    public static void injectImageLoader(MainActivity aActivity, ImageLoader imageLoader) {
        // The field named showOneTrustBanner receives an ImageLoader.
        aActivity.showOneTrustBanner = imageLoader;
    }

    public static void injectUserSession(MainActivity aActivity, UserDataProvider userDataProvider) {
        aActivity.userDataProvider = userDataProvider;
    }
}
