/*
 * Sealed settings events: settings tapped, and biometric or display-while-shopping switched on or
 * off.
 */
package app.api

sealed class SettingsEvent {
    data object Tapped : SettingsEvent()
    data object BiometricOn : SettingsEvent()
    data object BiometricOff : SettingsEvent()
    data object DisplayWhileShoppingOn : SettingsEvent()
    data object DisplayWhileShoppingOff : SettingsEvent()
}
