/*
 * The welcome screen's presenter: a view to attach, a start call and three button clicks.
 */
package app.launcher

interface LauncherPresenter {
    fun attachView(view: LauncherView)
    fun start()
    fun onPrimaryClick()
    fun onSecondaryClick()
    fun onTertiaryClick()
}
