/*
 * Lifecycle hooks (attach, resume, pause, release), plus the screen's precise-location and
 * re-authentication requests.
 */
package app.screen

/**
 * Presenter of the start-shopping screen (the basket tab's root).
 */
interface StoreSelectContract {
    fun attach(view: StoreSelectView)
    fun resume(view: StoreSelectView)
    fun onPreciseLocation()
    fun pause()
    fun release()
    fun reauthenticate()
}
