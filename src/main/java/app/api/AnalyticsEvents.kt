/*
 * Offer-screen events for the tab taps, opt-in outcomes, empty and error states and the basket
 * click. Each is a stateless data object, one instance per case, so a when can match them by type
 * without reading any field.
 */
package app.api

import com.alnolia.ssa.domain.models.NectarOffers

/**
 * Nectar tab and offer events; only the loaded event carries data, the offers it counts.
 */
sealed class AnalyticsEvents {
    /**
     * A data class, so two of these events with equal offers compare equal, and its toString
     * includes the offers' own toString.
     */
    data class NectarOffersLoaded(val nectarOffers: NectarOffers) : AnalyticsEvents()
    data object MoreOffersClicked : AnalyticsEvents()
    data object NectarPointsTCSTapped : AnalyticsEvents()
    data object NectarPricesTCSTapped : AnalyticsEvents()
    data object YnpOptInSuccessful : AnalyticsEvents()
    data object YnpOptInError : AnalyticsEvents()
    data object YnpContingencyBannerShown : AnalyticsEvents()
    data object NectarEmptyNoAccount : AnalyticsEvents()
    data object NectarEmptyNoAccountRedirect : AnalyticsEvents()
    data object NectarEmptyError : AnalyticsEvents()
    data object NectarEmptyNoOffersRedirect : AnalyticsEvents()
    data object NectarOffersError : AnalyticsEvents()
    data object NectarPointsTabTapped : AnalyticsEvents()
    data object NectarPricesTabTapped : AnalyticsEvents()
    data object BasketClickEvent : AnalyticsEvents()
}
