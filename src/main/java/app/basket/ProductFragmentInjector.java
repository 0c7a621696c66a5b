/*
 * Static setters fill nine public dependency fields of ScanPresenter, one field per method. Each
 * is a plain reference assignment with no checks, so the methods are independent and may be called
 * in any order. Objects are stored by reference, not copied. A CheckoutPaymentState or
 * ActionListener passed here and also to BasketFragmentInjectors is therefore one shared instance.
 */
package app.basket;

import app.api.AnalyticsService;
import app.api.ConnectivityService;
import app.api.ShopApiService;

import app.checkout.CheckoutPaymentState;

import app.config.RemoteConfigSource;

import app.interactions.InteractionsEngine;

import app.navigation.ActionListener;
import app.navigation.CameraScanner;

import app.basket.items.ShoppingManager;

public abstract class ProductFragmentInjector {
    public static void injectHelper(ScanPresenter target, ShopApiService s) {
        target.apiServiceShop = s;
    }

    public static void injectRouter(ScanPresenter target, CameraScanner cs) {
        target.cameraService = cs;
    }

    public static void injectBinder(ScanPresenter target, ConnectivityService cs) {
        target.connectivityService = cs;
    }

    public static void injectObserver(ScanPresenter target, AnalyticsService a) {
        target.firebaseAnalyticsService = a;
    }

    public static void injectPresenter(ScanPresenter target, InteractionsEngine ig) {
        target.interactionsEngine = ig;
    }

    public static void injectLoader(ScanPresenter target, ShoppingManager manager) {
        target.shoppingManager = manager;
    }

    public static void injectNavigator(ScanPresenter target, CheckoutPaymentState i) {
        target.shoppingState = i;
    }

    public static void injectMapper(ScanPresenter target, RemoteConfigSource rcs) {
        target.storeConfigProvider = rcs;
    }

    /**
     * The ActionListener lands in vibrationService, the same field that
     * BasketFragmentInjectors.injectFactory fills on BasketFragment.
     */
    public static void injectFactory(ScanPresenter target, ActionListener de) {
        target.vibrationService = de;
    }
}
