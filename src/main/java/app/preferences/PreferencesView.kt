package app.preferences

/** The preferences screen, as its presenter fills it. */
interface PreferencesView {
    /** The keep-screen-on-while-shopping switch. */
    fun onSwitchEnabled(enabled: Boolean)

    /** The biometric log-in switch. */
    fun onPreferenceToggled(enabled: Boolean)

    /** Whether the device can use biometric log-in at all. */
    fun onAvailabilityChanged(isAvailable: Boolean)
}
