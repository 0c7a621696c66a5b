/*
 * Sealed screen events: displayed, or Wi-Fi versus mobile chosen.
 */
package app.api

sealed class ScreenEvent {
    data object Displayed : ScreenEvent()
    data object SelectedWifi : ScreenEvent()
    data object SelectedMobile : ScreenEvent()
}
