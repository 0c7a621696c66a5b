package app.nectar2;

import app.api.AnalyticsService;

import ui.GlideWrapperProvider;

import app.layout2.ConstraintSetWrapper;

import app.layout2.FontScaleProvider;

/**
 * Field setters for NectarOffersAdapter; names such as injectCache do not match the assigned
 * fields.
 */
public abstract class ComponentInjector {

    /**
     * Injects GlideWrapperProvider into NectarOffersAdapter.
     *
     * @param target           The NectarOffersAdapter where the imageLoader should be injected.
     * @param imageLoader      The GlideWrapperProvider object to be injected.
     */
    public static void injectCache(NectarOffersAdapter target, GlideWrapperProvider imageLoader) {
        target.glideWrapperProvider = imageLoader;
    }

    /**
     * Injects FontScaleProvider into NectarOffersAdapter.
     *
     * @param target              The NectarOffersAdapter where the FontScaleProvider should be injected.
     * @param fontScaleProvider   The FontScaleProvider object to be injected.
     */
    public static void injectAnalytics(NectarOffersAdapter target, FontScaleProvider fontScaleProvider) {
        target.fontScaleProvider = fontScaleProvider;
    }

    /**
     * Injects AnalyticsService into NectarOffersAdapter.
     *
     * @param target             The NectarOffersAdapter where the analyticsService should be injected.
     * @param analyticsService   The AnalyticsService object to be injected.
     */
    public static void injectSettings(NectarOffersAdapter target, AnalyticsService analyticsService) {
        target.analyticsService = analyticsService;
    }

    /**
     * Injects ConstraintSetWrapper into NectarOffersAdapter.
     *
     * @param target        The NectarOffersAdapter where the constraintSetWrapper should be injected.
     * @param wrapper       The ConstraintSetWrapper object to be injected.
     */
    public static void injectSession(NectarOffersAdapter target, ConstraintSetWrapper wrapper) {
        target.constraintSet = wrapper;
    }
}
