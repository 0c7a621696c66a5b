package app.nectar2;

import com.alnolia.ssa.presentation.views.nectarOffers.ComponentNectarOffersEmpty;

import app.layout2.ConstraintSetWrapper;

import app.layout2.FontScaleProvider;

/**
 * Field setters for ComponentNectarOffersEmpty, one per dependency; each only assigns the field.
 */
public abstract class EmptyViewInjector {

    /**
     * Injects ConstraintSetWrapper.
     *
     * @param target             The ComponentNectarOffersEmpty where the ConstraintSetWrapper should be injected.
     * @param constraintSetWrapper The ConstraintSetWrapper to inject.
     */
    public static void injectSecondaryState(ComponentNectarOffersEmpty target, ConstraintSetWrapper constraintSetWrapper) {
        target.constraintSetWrapper = constraintSetWrapper;
    }

    /**
     * Injects FontScaleProvider.
     *
     * @param target           The ComponentNectarOffersEmpty where the FontScaleProvider should be injected.
     * @param fontScaleProvider The FontScaleProvider to inject.
     */
    public static void injectPrimaryState(ComponentNectarOffersEmpty target, FontScaleProvider fontScaleProvider) {
        target.fontScaleProvider = fontScaleProvider;
    }
}
