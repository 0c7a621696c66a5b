/*
 * Sealed set of onboarding events: the flow shown, the opt-in or opt-out choice, each of three
 * slides, and a basket popup.
 */
package app.api

sealed class OnboardingEvent2 {
    data object Displayed : OnboardingEvent2()
    data object OptIn : OnboardingEvent2()
    data object OptOut : OnboardingEvent2()
    data object DisplayedSlide1 : OnboardingEvent2()
    data object DisplayedSlide2 : OnboardingEvent2()
    data object DisplayedSlide3 : OnboardingEvent2()
    data object ShoppingBasketPopup : OnboardingEvent2()
}
