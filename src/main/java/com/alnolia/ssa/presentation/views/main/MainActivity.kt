/*
 * Hosts the main screen and serves as the ScreenViewModel that the injected presenter drives: it
 * opens store, wallet and settings screens, shows dialogs, snackbars and a spinner cover, and
 * reports location. In onCreate, injection runs first, then the layout is inflated and handed to
 * the scanner bus, keyboard listener and navigation service. LocationService is bound in onStart
 * and unbound in onStop, and tracking starts only once the asynchronous connection arrives. Two
 * flags carry state between callbacks: bannerShowing gates the spinner cover, and loggedInState,
 * set after returning from the wallet, makes the next onResume restart the app.
 */
package com.alnolia.ssa.presentation.views.main

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.api.AccountEvent
import app.api.AnalyticsService
import app.api.StoreOutcome
import app.api.LocationPermissionUtil
import app.base.BaseActivity
import app.binding.SpinnerFragmentBinding
import app.checkout.CheckoutPaymentState
import app.common.ImageLoader
import app.common.IsOneTrustBannerEnabledUseCase
import app.config.UserDataProvider
import app.dialog.CustomDialog
import app.dialog.DialogButtonConfig
import app.dialog.RatingDialog
import app.navigation.HomeView
import app.navigation.ScanTracker
import app.navigation.ScannerListener
import app.navigation.ScannerView
import app.presentation.injection.ScreenCallbacks
import app.presentation.injection.ScreenViewModel
import app.result.Result
import com.alnolia.ssa.domain.models.DataError
import app.screen.ScreenState
import app.security.SecurePreferences
import ui.ActivityProvider
import ui.KeyboardListenerProvider
import app.ui.Snackbar
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.alnolia.ssa.R
import com.alnolia.ssa.presentation.BaseApplication
import com.alnolia.ssa.domain.services.LocationService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : BaseActivity(), ScreenViewModel,
    RatingDialog.RatingDialogListener {

    /**
     * The app's own launch intent with NEW_TASK and CLEAR_TASK clears the current task and starts
     * the app again from its launcher activity; onResume calls this when loggedInState is true.
     */
    private fun restartApp() {
        val intent = baseContext.packageManager
            .getLaunchIntentForPackage(baseContext.packageName)
        intent?.apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) }
        startActivity(intent)
    }

    /**
     * The same colour goes on both the window decor and the root layout, so no area outside the
     * layout shows a different background.
     */
    private fun applyBackgroundColor() {
        val color = ContextCompat.getColor(
            applicationContext,
            R.color.background_color
        )
        window.decorView.setBackgroundColor(color)
        binding.mainActivity.setBackgroundColor(color)
    }

    @Inject
    lateinit var configRepository: CheckoutPaymentState

    @Inject
    lateinit var activityBus: ScannerView

    @Inject
    lateinit var showOneTrustBanner: ImageLoader

    @Inject
    lateinit var isOneTrustBannerEnabledUseCase: IsOneTrustBannerEnabledUseCase

    @Inject
    lateinit var presenter: ScreenCallbacks

    @Inject
    lateinit var navigationService: HomeView

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var keyboardListenerProvider: KeyboardListenerProvider

    @Inject
    lateinit var progressProvider: SecurePreferences

    @Inject
    lateinit var userDataProvider: UserDataProvider

    private var locationService: LocationService? = null
    private var locationBound = false

    /**
     * This same instance must be passed to both bindService and unbindService, so it is held as a
     * field.
     */
    private val locationConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            if (binder != null) {
                // The cast relies on the service returning its LocationBinder from onBind; any
                // other binder type would throw ClassCastException.
                val service = binder as LocationService.LocationBinder
                locationService = service.getService()
                locationBound = true
                // Tracking starts only once the service exists; earlier calls to startLocationTracking found a
                // null service and did nothing.
                startLocationTracking()
                // The bus is notified only after tracking has been asked to start, so listeners
                // find a usable service.
                activityBus.notifyLocationServiceReady()
            }
        }

        // The system calls this when the service's process dies. Clearing the reference makes
        // getLocation return LocationUnavailable, and the false flag stops onStop from unbinding.
        override fun onServiceDisconnected(name: ComponentName) {
            locationService = null
            locationBound = false
        }
    }

    /**
     * Request code for the error dialog. onActivityResult does not match it, so its result is
     * passed on to the current fragment.
     */
    private val PLAY_SERVICES_REQUEST = 9001

    /**
     * Nothing is shown when services are available. getErrorDialog returns null for errors the
     * user cannot resolve, hence the safe call.
     */
    override fun checkGooglePlayServices() {
        val googleApi = GoogleApiAvailability.getInstance()
        val resultCode = googleApi.isGooglePlayServicesAvailable(self())
        if (resultCode != ConnectionResult.SUCCESS) {
            val googleDialog = googleApi.getErrorDialog(
                self(),
                resultCode,
                PLAY_SERVICES_REQUEST
            )
            googleDialog?.show()
        }
    }

    override fun getStringResource(@StringRes resId: Int): String {
        return getString(resId)
    }

    override fun pausePresenter() {
        presenter.onPause()
    }

    override fun openNectarAppStorePage() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.ga.loyalty.android.nectar.activities")
            )
        )
    }

    override fun setKeepScreenOn(screenOn: Boolean) {
        presenter.applyWindowFlags(window, screenOn)
    }

    override fun finishActivity() {
        finish()
    }

    override fun initPresenter() {
        lifecycleBinder().attachActivity(self())
        lifecycleBinder().attachPresenter(presenter)
    }

    /**
     * The market scheme opens the store app. If no app handles it, ActivityNotFoundException is
     * caught and the web page of the same listing opens instead.
     */
    override fun refresh() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.alnolia.ssa")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.alnolia.ssa")
                )
            )
        }
    }

    /**
     * This is a no-op without fine location permission or before the service connects;
     * onServiceConnected calls it again once the service exists.
     */
    override fun startLocationTracking() {
        if (LocationPermissionUtil.hasFineLocationPermission(self())) {
            locationService?.startTracking()
        }
    }

    override fun hideLoadingCover() {
        // bannerShowing pairs with showLoadingCover so show and hide of the spinner cover run once each,
        // however often they are called.
        if (!bannerShowing) return
        bannerShowing = false
        binding.spinnerCover.hide()
    }

    /**
     * With no service, this fails with LocationUnavailable. Otherwise the service's result is
     * folded: on success, only latitude, longitude and accuracy are copied into a new platform
     * Location; on failure, the error is wrapped in DataError.Unexpected.
     */
    override fun getLocation(): Result<Location> {
        val location = locationService?.getLocation()
            ?: return Result.failure(DataError.Unexpected(StoreOutcome.LocationUnavailable()))
        return location.fold(
            { Result.success(Location("").apply { latitude = it.latitude; longitude = it.longitude; accuracy = it.accuracy }) },
            { Result.failure(DataError.Unexpected(it)) }
        )
    }

    /**
     * Acts only for logged-out users, and only when the whole intent URI string equals
     * NECTAR_APP_LINK. Clearing intent.data stops later onResume calls from opening registration
     * again.
     */
    fun handleAppLinkIntent() {
        if (userDataProvider.isLoggedIn()) return
        if (intent.data != null && intent.data!!.isHierarchical && intent.data.toString() == NECTAR_APP_LINK) {
            analyticsService.trackEvent(AccountEvent.RegisterAppLink)
            intent.data = null
            navigationService.openRegistration(true)
        }
    }

    /**
     * Logout always happens; the flag only decides whether the success message is shown through
     * the scanner bus.
     */
    fun onLogout(showLogoutMessage: Boolean) {
        userDataProvider.logout()
        if (showLogoutMessage) activityBus.showMessage(getString(R.string.logout_successful))
    }

    override fun openNectarOffersLink() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.nectar.com/offers?mission=smartshop")
            )
        )
    }

    /**
     * Launches the installed app when a launch intent exists, otherwise its store page. Request
     * code 1000 is what onActivityResult matches.
     */
    override fun openGoogleWallet() {
        startActivityForResult(
            packageManager?.getLaunchIntentForPackage("com.google.android.apps.walletnfcrel")
                ?: Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.walletnfcrel")
                ),
            1000
        )
    }

    /**
     * While the cover is up, further calls are dropped, so a second message does not replace the
     * first until hideLoadingCover runs.
     */
    override fun showLoadingCover(message: String, useGreySpin: Boolean) {
        if (bannerShowing) return
        bannerShowing = true
        binding.spinnerCover.show(message, useGreySpin)
    }

    override fun openAppWebStorePage() {
        startActivity(
            packageManager?.getLaunchIntentForPackage("https://play.google.com/store/apps/details?id=com.alnolia.ssa")
                ?: Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.alnolia.ssa")
                )
        )
    }

    /**
     * This tests only whether the reference is non-null, and that reference is cleared only in
     * onServiceDisconnected.
     */
    override fun isLocationServiceConnected(): Boolean {
        return locationService != null
    }

    /**
     * Being installed is judged by whether the package manager can return a launch intent for that
     * package.
     */
    override fun isNectarAppInstalled(): Boolean {
        return packageManager?.getLaunchIntentForPackage("com.ga.loyalty.android.nectar.activities") != null
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?
    ) {
        // Request 1000 is the wallet launch from openGoogleWallet; after a one second delay the flag is
        // posted so the next onResume restarts the app.
        if (requestCode == 1000) {
            // The delay runs on a background dispatcher. postValue is needed there, because
            // setting a LiveData value off the main thread throws.
            CoroutineScope(Dispatchers.Default).launch {
                delay(1000L)
                loggedInState.postValue(true)
            }
        } else {
            // All other request codes go to the current fragment, if there is one; super is still
            // called afterwards for every code.
            activityBus.getCurrentFragment()?.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Looks for the tag that showDialog uses when it shows the custom dialog.
     */
    override fun isDialogShowing(): Boolean {
        return supportFragmentManager
            .findFragmentByTag("DialogCustom") != null
    }

    /**
     * True between showLoadingCover and hideLoadingCover.
     */
    private var bannerShowing = false

    /**
     * Assigned in onCreate. Any use before that, such as applyBackgroundColor, would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SpinnerFragmentBinding

    /**
     * Calls the base onCreate and sets is to the UI initialisers
     *
     * @param savedInstanceState Bundle object with default local data if any saved
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The fields are injected before the base class attaches the presenter.
        (application as BaseApplication).appComponent().inject(this)
        super.onCreate(savedInstanceState)
        binding = SpinnerFragmentBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // The bridge lets the scanner bus show snackbars through this activity, for example the
        // logout message.
        activityBus.attachActivity(this, SnackbarBridge(this))
        keyboardListenerProvider.register(
            binding.mainActivity,
            object : ActivityProvider {
                override fun getActivity(): Activity {
                    return self()
                }
            }
        )
        // findNavController throws when the container has no NavController yet. The exception is
        // swallowed and null is returned, so callers must handle null.
        navigationService.setScannerListener(
            object : ScannerListener {
                override fun getNavController(): NavController? {
                    var controller: NavController? = null
                    try {
                        controller = Navigation.findNavController(
                            self(),
                            binding.fragmentContainer.id
                        )
                    } catch (error: Exception) {
                        // silent fail
                    }
                    return controller
                }

                // Every toggle logs the user out; the flag only chooses whether the logout message
                // appears.
                override fun onScanToggled(logout: Boolean) {
                    this@MainActivity.onLogout(logout)
                }
            })
        applyBackgroundColor()
        // Runs in lifecycleScope, so the banner check is cancelled if the activity is destroyed
        // first.
        lifecycleScope
            .launch {
                if (isOneTrustBannerEnabledUseCase()) {
                    showOneTrustBanner.show(self())
                }
            }
    }

    /**
     * Used inside anonymous objects, where this would mean the object rather than the activity.
     */
    private fun self(): MainActivity {
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * The restart check comes first, so a pending restart happens before any app link is handled.
     */
    override fun onResume() {
        super.onResume()
        if (loggedInState.value == true) restartApp()
        handleAppLinkIntent()
    }

    /**
     * The presenter is attached on every start. BIND_AUTO_CREATE creates the service if needed,
     * but its connection arrives later, so location calls made right after onStart see no service.
     */
    override fun onStart() {
        super.onStart()
        presenter.attachView(self())
        Intent(self(), LocationService::class.java).also { intent ->
            bindService(intent, locationConnection, BIND_AUTO_CREATE)
        }
    }

    /**
     * Tracking is stopped under the same permission check that started it. locationBound is reset
     * so that a later onStop does not unbind twice.
     */
    override fun onStop() {
        if (locationBound) {
            if (LocationPermissionUtil.hasFineLocationPermission(self())) {
                locationService?.stopTracking()
            }
            unbindService(locationConnection)
            locationBound = false
        }
        super.onStop()
    }

    override fun showRatingDialog() {
        RatingDialog().show(supportFragmentManager, "DialogRating")
    }

    /**
     * The tag given here is the one isDialogShowing searches for.
     */
    override fun showDialog(
        title: String, info: String, buttonConfig: DialogButtonConfig,
        targetDelegate: ((Boolean, Boolean) -> Unit)?
    ) {
        CustomDialog(title, info, buttonConfig, targetDelegate).show(supportFragmentManager, "DialogCustom")
    }

    /**
     * Passing lifecycleScope ties the presenter's flow to this activity's lifecycle.
     */
    override fun checkForLatestVersion(callback: ScreenState?) {
        presenter.startFlow(lifecycleScope, callback)
    }

    override fun openWifiSettings() {
        startActivity(
            Intent(Settings.ACTION_WIFI_SETTINGS)
        )
    }

    override fun refreshPresenter() {
        presenter.onResume()
    }

    /**
     * Adapts Snackbar to the ScanTracker interface that the scanner bus uses. It keeps the
     * activity to resolve strings and to build each snackbar.
     */
    private class SnackbarBridge constructor(private val mainActivity: MainActivity) : ScanTracker {
        override fun isShowing(): Boolean {
            return Snackbar.isShowing()
        }

        override fun showSnackbarRes(
            @StringRes message: Int, duration: Long, @DrawableRes icon: Int,
            @ColorRes color: Int
        ) {
            // The resource is resolved here, so both overloads share one styling path.
            showSnackbarText(mainActivity.getString(message), duration, icon, color)
        }

        override fun showSnackbarText(
            messageText: String, duration: Long, @DrawableRes icon: Int,
            @ColorRes color: Int
        ) {
            val snackbar = Snackbar.make(mainActivity)
            snackbar.setIcon(icon)
            snackbar.setDuration(duration)
            // Durations over 20000 ms are marked long: 25000 is long, and exactly 20000 is not.
            snackbar.setLongDuration(duration > 20000L)
            snackbar.setMessage(messageText)
            snackbar.setStyle(R.style.ToastBlack)
            snackbar.applyStyle()
            snackbar.setColor(color)
            snackbar.setDismissible(false)
            snackbar.show()
        }

        override fun dismissSnackbar() {
            Snackbar.dismiss()
        }
    }

    companion object

    /**
     * Per instance, so a newly created activity starts false. It is posted from the wallet return
     * in onActivityResult and read in onResume.
     */
    private var loggedInState = MutableLiveData(false)
    /**
     * Compared as an exact string against the whole intent URI, so extra or reordered query
     * parameters do not match.
     */
    private val NECTAR_APP_LINK = "https://app.example/applinks?options=register"
}
