package app.nectar2;

import com.alnolia.ssa.presentation.views.nectarOffers.NectarOfferFragment;

import app.config.SecureStorageProvider;

import app.layout2.FontScaleProvider;

/**
 * Field setters for NectarOfferFragment; the method names do not match the fields they set.
 */
public abstract class FragmentInjector {

    /**
     * Injects SecureStorageProvider into NectarOfferFragment.
     *
     * @param target          The NectarOfferFragment to inject the provider into.
     * @param storageProvider The SecureStorageProvider object to be injected.
     */
    public static void injectNavigator(NectarOfferFragment target, SecureStorageProvider storageProvider) {
        target.offersRepository = storageProvider;
    }

    /**
     * Injects OfferPresenter into NectarOfferFragment.
     *
     * @param target    The NectarOfferFragment to inject the presenter into.
     * @param presenter The OfferPresenter object to be injected.
     */
    public static void injectViewModel(NectarOfferFragment target, OfferPresenter presenter) {
        target.presenter = presenter;
    }

    /**
     * Injects FontScaleProvider into NectarOfferFragment.
     *
     * @param target          The NectarOfferFragment to inject the store into.
     * @param fontScaleProvider The FontScaleProvider object to be injected.
     */
    public static void injectPrimaryStore(NectarOfferFragment target, FontScaleProvider fontScaleProvider) {
        target.fontScaleProvider = fontScaleProvider;
    }
}
