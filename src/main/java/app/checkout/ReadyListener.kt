/*
 * A callback with one method that takes no arguments and returns nothing.
 */
package app.checkout

/** Told when the scan-item tutorial is to be shown. */
interface ReadyListener {
    fun onReady()
}
