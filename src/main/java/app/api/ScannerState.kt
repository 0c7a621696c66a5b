/*
 * Data objects, so each state is a single instance and prints as its own name.
 */
package app.api

/**
 * Why the in-store scanner could not be used.
 */
sealed class ScannerState {
    data object Closed : ScannerState()
    data object NotLaunched : ScannerState()
}
