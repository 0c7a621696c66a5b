/*
 * Callback passed to ScannerView.setLifecycleListener to receive AppLifecycleEvent values.
 */
package app.navigation

interface LifecycleListener {
    fun onLifecycleEvent(appEventType: AppLifecycleEvent)
}
