/*
 * A fun interface, so a lambda can be passed straight to
 * ScannerView.setLocationServiceReadyListener.
 */
package app.navigation

fun interface LocationServiceReadyListener {
    fun onLocationServiceReady()
}
