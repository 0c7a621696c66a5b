/*
 * Extends ActivityBus with the rest of what needs the running activity, and attachActivity hands
 * over the screen model and the snackbar ScanTracker. The listener members come in set and remove
 * pairs (lifecycle, transparent background, location service), so each registration has a matching
 * way to drop it. hideMessage can be called bare, since its message defaults to null, and
 * getLastLocation returns a Result rather than a bare Location.
 */
package app.navigation

import android.location.Location
import androidx.fragment.app.Fragment
import app.presentation.injection.ScreenViewModel
import app.result.Result
import app.screen.ScreenState

/**
 * The app-wide bus to the running activity (implemented by AlertPresenter): status messages,
 * dialogs, the loading cover, the app lifecycle and the location of the activity's service.
 */
interface ScannerView : ActivityBus {
    fun attachActivity(mainListener: ScreenViewModel, alertInterface: ScanTracker)
    fun hideKeyboard()
    fun isDialogShowing(): Boolean
    fun checkForLatestVersion(screenState: ScreenState)
    fun setLifecycleListener(appEventListener: LifecycleListener)
    fun removeLifecycleListener(appEventListener: LifecycleListener)
    fun handleLifecycleEvent(appEventType: AppLifecycleEvent)
    fun getCurrentFragment(): Fragment?
    fun setCurrentFragment(fragment: Fragment)
    fun clearCurrentFragment()
    fun displayTransparentBackground(enabled: Boolean)
    fun setDisplayTransparentBackgroundListener(displayTransparentBackgroundListener: ResultCallback)
    fun removeDisplayTransparentBackgroundListener()
    fun isNectarAppInstalled(): Boolean
    fun isLocationServiceReady(): Boolean
    fun setLocationServiceReadyListener(locationServiceReadyListener: LocationServiceReadyListener)
    fun removeLocationServiceReadyListener()
    fun notifyLocationServiceReady()
    fun setKeepScreenOn(enabled: Boolean)
    fun showInfoAlertRes(stringRes: Int)
    fun showRatingDialog()
    fun showSuccessAlertRes(msgRes: Int)
    fun showErrorAlertRes(msgRes: Int)
    fun showLoadingRes(message: Int, animate: Boolean)
    fun showLoadingText(message: String, animate: Boolean)
    fun startLocationTracking()
    fun openWifiSettings()
    fun checkGooglePlayServices()
    fun openGoogleWallet()
    fun openNectarOffersLink()
    fun hideMessage(message: String? = null)
    fun showInfoAlert(text: String)
    fun getLastLocation(): Result<Location>
    fun openNectarAppStorePage()
    /**
     * secondButtonText may be null, and the listener has the same (Boolean, Boolean) shape as
     * ActivityBus.showDialog's.
     */
    fun showDialogUsingButtonTexts(
        title: String,
        info: String,
        firstButtonText: String,
        secondButtonText: String?,
        listener: ((Boolean, Boolean) -> Unit)?
    )
}
