/*
 * Sealed set of Play Store rating prompt outcomes: rated or dismissed.
 */
package app.api

sealed class PlayStoreEvent {
    data object PlayStoreRated : PlayStoreEvent()
    data object PlayStoreDismissed : PlayStoreEvent()
}
