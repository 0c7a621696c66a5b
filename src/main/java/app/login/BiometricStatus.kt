/*
 * Three states: a usable sensor, no sensor, or NotInitialied.
 */
package app.login

/**
 * What the device offers for biometric log-in, as BiometricWrapper.getStatus reads it.
 */
enum class BiometricStatus {
    Available,
    NoSensor,
    NotInitialied
}
