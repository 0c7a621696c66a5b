/*
 * Attaches the startup view, then onDetach and destroy run as the view goes away.
 */
package app.startup

interface StartupPresenter {
    fun attach(view: StartupView)
    fun onDetach()
    fun destroy()
}
