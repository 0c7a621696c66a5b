package app.nectar2;

import app.basket.items.ConfigSource;

import app.checkout.CheckoutPaymentState;

import app.config.RemoteConfigSource;

import app.layout2.FontScaleProvider;

/**
 * Field setters for NectarOffersPresenter; method names do not describe the dependency they set.
 */
public abstract class OfferInjector {

    /**
     * Injects ConfigSource into NectarOffersPresenter.
     *
     * @param target                 The NectarOffersPresenter to inject the nectarOfferManager into.
     * @param nectarOfferManager   The ConfigSource object to be injected.
     */
    public static void injectConfig(NectarOffersPresenter target, ConfigSource nectarOfferManager) {
        target.nectarOfferManager = nectarOfferManager;
    }

    /**
     * Injects RemoteConfigSource into NectarOffersPresenter.
     *
     * @param target                The NectarOffersPresenter to inject the storeConfigProvider into.
     * @param storeConfigProvider  The RemoteConfigSource object to be injected.
     */
    public static void injectTracker(NectarOffersPresenter target, RemoteConfigSource storeConfigProvider) {
        target.storeConfigProvider = storeConfigProvider;
    }

    /**
     * Injects FontScaleProvider into NectarOffersPresenter.
     *
     * @param target                  The NectarOffersPresenter to inject the FontScaleProvider into.
     * @param fontScaleProvider    The FontScaleProvider object to be injected.
     */
    public static void injectLogger(NectarOffersPresenter target, FontScaleProvider fontScaleProvider) {
        target.fontScaleProvider = fontScaleProvider;
    }

    /**
     * Injects CheckoutPaymentState into NectarOffersPresenter.
     *
     * @param target                  The NectarOffersPresenter to inject the shoppingState into.
     * @param shoppingState    The CheckoutPaymentState object to be injected.
     */
    public static void injectRepository(NectarOffersPresenter target, CheckoutPaymentState shoppingState) {
        target.shoppingState = shoppingState;
    }
}
