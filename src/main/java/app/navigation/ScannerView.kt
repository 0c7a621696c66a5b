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
    fun startScan(mainListener: ScreenViewModel, alertInterface: ScanTracker)
    fun hideKeyboard()
    fun isPermissionGranted(): Boolean
    fun checkForLatestVersion(screenState: ScreenState)
    fun setLifecycleListener(appEventListener: LifecycleListener)
    fun removeLifecycleListener(appEventListener: LifecycleListener)
    fun handleLifecycleEvent(appEventType: AppLifecycleEvent)
    fun getFragment(): Fragment?
    fun showFragment(fragment: Fragment)
    fun clearResults()
    fun setTorchEnabled(enabled: Boolean)
    fun setResultCallback(displayTransparentBackgroundListener: ResultCallback)
    fun openSettings()
    fun isScanning(): Boolean
    fun isCameraActive(): Boolean
    fun setLocationServiceReadyListener(locationServiceReadyListener: LocationServiceReadyListener)
    fun removeLocationServiceReadyListener()
    fun openCamera()
    fun setCameraEnabled(enabled: Boolean)
    fun setTitleRes(stringRes: Int)
    fun showEmptyState()
    fun setProgressValue(msgRes: Int)
    fun setOrientation(android: Int)
    fun showLoadingRes(message: Int, animate: Boolean)
    fun showLoadingText(message: String, animate: Boolean)
    fun navigateBack()
    fun showSpinner()
    fun resetScanner()
    fun showPermissionRationale()
    fun requestCameraPermission()
    fun hideMessage(message: String? = null)
    fun showSnackbar(successText: String)
    fun getLastLocation(): Result<Location>
    fun stopScan()
    fun showDialogUsingButtonTexts(
        title: String,
        info: String,
        firstButtonText: String,
        secondButtonText: String?,
        listener: ((Boolean, Boolean) -> Unit)?
    )
}
