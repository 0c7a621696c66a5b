/*
 * Closed set of singleton tutorial events, matchable exhaustively in a when.
 */
package app.api

sealed class TutorialEvent {
    data object SetupTapped : TutorialEvent()
    data object TutorialCancelShop : TutorialEvent()
    data object ContinueWithTutorialGooglePay : TutorialEvent()
}
