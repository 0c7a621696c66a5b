/*
 * Sealed set of scan events: a first scan or a rescan.
 */
package app.api

sealed class ScanEvent {
    data object Started : ScanEvent()
    data object Rescan : ScanEvent()
}
