/*
 * Attribution events for sign-in, registration, an added item, a basket at the till and a finished
 * mobile payment.
 */
package app.api

import com.alnolia.ssa.domain.models.Basket

/**
 * AppsFlyer attribution events and deep links.
 */
interface AppsFlyerAnalyticsService {
    fun initialize(sdkKey: String)
    fun stopTracking()
    fun logLoginSuccessful()
    fun logRegistrationComplete()
    fun logItemAddedToBasket()
    fun logBasketAtTill(basket: Basket)
    fun logMobilePayDone()

    /**
     * The track methods only forward to the log methods, so an implementation overrides the log
     * ones.
     */
    fun trackLogin() = logLoginSuccessful()
    fun trackSignUp() = logRegistrationComplete()
    fun trackProductAdded() = logItemAddedToBasket()
}
