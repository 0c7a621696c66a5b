/*
 * Two-state event passed to LifecycleListener.onLifecycleEvent and to
 * ScannerView.handleLifecycleEvent.
 */
package app.navigation

/**
 * The whole app moving to or from the foreground.
 */
enum class AppLifecycleEvent {
    GoingToForeground,
    GoingToBackground
}
