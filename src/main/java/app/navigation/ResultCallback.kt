/*
 * Boolean callback registered through ScannerView.setDisplayTransparentBackgroundListener.
 */
package app.navigation

interface ResultCallback {
    fun onResultReceived(result: Boolean)
}
