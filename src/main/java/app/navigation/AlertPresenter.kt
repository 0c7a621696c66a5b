/*
 * Sits behind ScannerView. It forwards screen requests to a ScreenViewModel and snackbar requests
 * to a ScanTracker, both supplied by attachActivity. It also keeps single listeners, a list of
 * lifecycle listeners and the current fragment, and relays events to them. Snackbars go through
 * showStateAlert or showTextAlert. These remember the last resource code or text and skip
 * re-showing an identical alert that is still visible. hideMessage compares against the same
 * remembered text. Every alert lasts 10000 ms. Only the color and icon differ.
 */
package app.navigation

import android.location.Location
import androidx.fragment.app.Fragment
import app.api.ApiError
import com.alnolia.ssa.R
import com.alnolia.ssa.domain.models.DataError
import app.dialog.DialogButtonConfig
import app.presentation.injection.ScreenViewModel
import app.result.Result
import app.screen.ScreenState

class AlertPresenter: ScannerView {

    /**
     * Every forwarding call is a no-op before attachActivity. Queries then return false, an empty
     * string or a failure.
     */
    private var listener: ScreenViewModel? = null
    /**
     * Null until attachActivity, so every snackbar method does nothing before then.
     */
    private var alertInterface: ScanTracker? = null
    /**
     * The last text shown by showTextAlert. Resource alerts do not change it.
     */
    private var lastMessage = ""
    /**
     * The last resource id shown by showStateAlert. It is tracked separately from lastMessage, so
     * a text alert does not reset it.
     */
    private var lastStateCode = 0
    private var displayTransparentBackgroundListener: ResultCallback? = null
    private var locationServiceReadyListener: LocationServiceReadyListener? = null
    private var fragment: Fragment? = null
    /**
     * Kept in registration order. Adding the same listener twice makes it receive each event
     * twice, and remove drops only one occurrence.
     */
    private val appLifecycleListeners: MutableList<LifecycleListener> = mutableListOf()

    /**
     * Replaces any earlier view model and tracker. Nothing in this class clears them again.
     */
    override fun attachActivity(
        mainListener: ScreenViewModel,
        alertInterface: ScanTracker
    ){
        this.listener = mainListener
        this.alertInterface = alertInterface
    }

    override fun hideKeyboard() {
        listener?.hideLoadingCover()
    }

    override fun isDialogShowing(): Boolean = listener?.isDialogShowing() ?: false

    override fun checkForLatestVersion(screenState: ScreenState){
        listener?.checkForLatestVersion(screenState)
    }



    /**
     * Without a view model this returns an empty string, so showLoadingRes then shows a loading
     * cover with no text.
     */
    override fun getString(resId: Int): String = listener?.getStringResource(resId) ?: ""



    override fun setLifecycleListener(appEventListener: LifecycleListener) {
        appLifecycleListeners.add(appEventListener)
    }



    override fun getCurrentFragment(): Fragment? {
        return fragment
    }

    private fun showStateAlert(stateCode: Int, time: Long, colorRes: Int, icon: Int) {
        alertInterface?.let {
            // Skips only when the same id is still on screen. A different id, or the same id after
            // the snackbar has gone, is shown again.
            if (it.isShowing && lastStateCode == stateCode) return
            lastStateCode = stateCode
            it.showSnackbarRes(stateCode, time, icon, colorRes)
        }
    }

    private fun showTextAlert(text: String, time: Long, colorRes: Int, icon: Int) {
        alertInterface?.let {
            // The same rule as showStateAlert, matched on the text itself.
            if (it.isShowing && lastMessage == text) return
            lastMessage = text
            it.showSnackbarText(text, time, icon, colorRes)
        }
    }

    override fun displayTransparentBackground(enabled: Boolean) {
        // Does nothing until setDisplayTransparentBackgroundListener has supplied a callback.
        displayTransparentBackgroundListener?.onResultReceived(enabled)
    }



    override fun isNectarAppInstalled(): Boolean {
        return listener?.isNectarAppInstalled() ?: false
    }

    override fun isLocationServiceReady(): Boolean {
        return listener?.isLocationServiceConnected() ?: false
    }



    /**
     * Takes down the loading cover that showLoadingText / showLoadingRes put up.
     */
    override fun hideLoading() {
        listener?.hideLoadingCover()
    }

    /**
     * Opens the loyalty app's store page.
     */
    override fun openNectarAppStorePage() {
        listener?.openNectarAppStorePage()
    }

    override fun setLocationServiceReadyListener(locationServiceReadyListener: LocationServiceReadyListener) {
        // Only one listener is kept, and a new one replaces the old.
        this.locationServiceReadyListener = locationServiceReadyListener
    }
    override fun setKeepScreenOn(enabled: Boolean) {
        listener?.setKeepScreenOn(enabled)
    }



    override fun showInfoAlertRes(stringRes: Int) {
        // There is no hideMessage first. Calling this twice with the same id while the first is
        // visible shows it only once.
        showStateAlert(stringRes, 10000, R.color.alert_info_background, R.drawable.ic_alert_info)
    }

    override fun showRatingDialog() {
        listener?.showRatingDialog()
    }

    override fun showSuccessAlertRes(msgRes: Int) {
        // hideMessage is called with its default argument before the new alert is shown.
        hideMessage()
        showStateAlert(msgRes, 10000, R.color.alert_success_background, R.drawable.ic_alert_success)
    }


    override fun showErrorAlertRes(msgRes: Int) {
        hideMessage()
        showStateAlert(msgRes, 10000, R.color.alert_error_background, R.drawable.ic_alert_error)
    }



    override fun showLoadingRes(message: Int, animate: Boolean) {
        showLoadingText(getString(message), animate)
    }

    override fun startLocationTracking() {
        listener?.startLocationTracking()
    }


    override fun openWifiSettings() {
        listener?.openWifiSettings()
    }

    override fun setDisplayTransparentBackgroundListener(displayTransparentBackgroundListener: ResultCallback) {
        this.displayTransparentBackgroundListener = displayTransparentBackgroundListener
    }

    override fun setCurrentFragment(fragment: Fragment) {
        // Only stored here. getCurrentFragment returns it until clearCurrentFragment is called.
        this.fragment = fragment
    }



    override fun clearCurrentFragment() {
        fragment = null
    }


    override fun removeLifecycleListener(appEventListener: LifecycleListener) {
        appLifecycleListeners.remove(appEventListener)
    }

    override fun notifyLocationServiceReady() {
        // Does nothing if no listener is registered.
        locationServiceReadyListener?.onLocationServiceReady()
    }

    override fun removeLocationServiceReadyListener() {
        locationServiceReadyListener = null
    }

    override fun removeDisplayTransparentBackgroundListener() {
        // Only drops the result callback. displayTransparentBackground then does nothing until a new one is
        // set.
        displayTransparentBackgroundListener = null
    }

    override fun checkGooglePlayServices() {
        listener?.checkGooglePlayServices()
    }

    override fun openGoogleWallet() {
        listener?.openGoogleWallet()
    }

    override fun openNectarOffersLink() {
        listener?.openNectarOffersLink()
    }

    override fun hideMessage(message: String?) {
        alertInterface?.let {
            // Dismisses only while showing, and only when message is null or equals lastMessage.
            // With lastMessage "b", hideMessage("a") leaves the snackbar up. After a resource
            // alert, a non-null message is still compared with the last text alert.
            if (it.isShowing && (message == null || lastMessage == message)) it.dismissSnackbar()
        }
    }

    override fun showMessage(errorText: String) {
        hideMessage()
        showTextAlert(errorText, 10000, R.color.alert_error_background, R.drawable.ic_alert_error)
    }

    override fun showError(successText: String) {
        showTextAlert(successText, 10000, R.color.alert_success_background, R.drawable.ic_alert_success)
    }

    override fun showLoadingText(message: String, animate: Boolean) {
        listener?.showLoadingCover(message, animate)
    }

    override fun showInfoAlert(text: String) {
        showTextAlert(text, 10000, R.color.alert_info_background, R.drawable.ic_alert_info)
    }

    override fun showDialog(
        title: String,
        info: String,
        buttonConfig: DialogButtonConfig,
        listener: ((Boolean, Boolean) -> Unit)?
    ) {
        // this.listener is needed because the callback parameter shadows the field.
        this.listener?.showDialog(title, info, buttonConfig, listener)
    }

    override fun handleLifecycleEvent(appEventType: AppLifecycleEvent) {
        // Listeners run in registration order. An exception from one is caught and discarded, so
        // the ones after it still receive the event.
        appLifecycleListeners.forEach {
            try {
                it.onLifecycleEvent(appEventType)
            } catch (e: Exception) {
            }
        }
    }



    override fun getLastLocation(): Result<Location> {
        // Without a view model this returns a failure wrapping
        // DataError.Unexpected(ApiError.ClientError()).
        return listener?.getLocation() ?:  Result.failure(DataError.Unexpected(ApiError.ClientError()))
    }

    override fun showDialogUsingButtonTexts(
        title: String,
        info: String,
        firstButtonText: String,
        secondButtonText: String?,
        listener: ((Boolean, Boolean) -> Unit)?
    ) {
        // A null second text gives a one-button config. The wrapping lambda always passes
        // showDialog a callback, and that callback does nothing when listener is null.
        showDialog(
            title,
            info,
            if (secondButtonText == null) buildSingleButtonConfig(firstButtonText)
            else buildButtonConfig(firstButtonText, secondButtonText)
        ) { first, second -> listener?.invoke(first, second) }
    }

    fun buildSingleButtonConfig(firstButtonText: String): DialogButtonConfig {
        return DialogButtonConfig.oneButton(firstButtonText)
    }

    fun buildButtonConfig(firstButtonText: String, secondButtonText: String): DialogButtonConfig {
        return DialogButtonConfig.twoButtons(firstButtonText, secondButtonText)
    }

}
