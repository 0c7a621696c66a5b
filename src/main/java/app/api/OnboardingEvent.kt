/*
 * Closed set of singleton onboarding events, so a when over them needs no else branch.
 */
package app.api

sealed class OnboardingEvent {
    data object Page1 : OnboardingEvent()
    data object Page2 : OnboardingEvent()
    data object Page3 : OnboardingEvent()
    data object SwipeBack : OnboardingEvent()
    data object Skip : OnboardingEvent()
    data object SignUp : OnboardingEvent()
    data object Login : OnboardingEvent()
}
