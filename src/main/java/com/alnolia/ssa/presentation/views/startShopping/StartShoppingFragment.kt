/*
 * The start-shopping screen acts as the StoreSelectView for the injected presenter. It attaches
 * the presenter when the view is created, resumes it on every onResume and pauses it in onStop.
 * Tapping Start shop shows a loading spinner and checks location permissions; only a precise
 * location goes on to the presenter, while an approximate or missing permission stops the spinner
 * and shows a message. The startRequested flag ties these steps together, so status reports that
 * arrive without a tap are ignored. showError maps presenter errors to messages or
 * reauthentication, and most of them are also logged as analytics events.
 */
package com.alnolia.ssa.presentation.views.startShopping

import app.api.AnalyticsService
import app.api.ShoppingEvent
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import android.view.View
import app.base.LocationListener
import app.base.LocationStatus
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.alnolia.ssa.R
import com.alnolia.ssa.domain.models.DataError
import com.alnolia.ssa.domain.models.isIdentityOauthError
import com.alnolia.ssa.databinding.FragmentStartShoppingBinding
import app.interaction.Overlay
import app.config.SecureStorageProvider
import app.screen.StoreSelectContract
import app.screen.StoreSelectView
import app.util.dpToPx
import app.util.setViewMargins
import javax.inject.Inject

class StartShoppingFragment :
    ViewBindingFragment<FragmentStartShoppingBinding>(FragmentStartShoppingBinding::inflate),
    StoreSelectView,
    LocationListener {
    @Inject
    lateinit var presenter: StoreSelectContract
    @Inject
    lateinit var secureStorageProvider: SecureStorageProvider
    @Inject
    lateinit var analytics: AnalyticsService

    private var onInteractionListener: OnInteractionUIListener? = null
    private var startRequested = false

    // UI
    private fun updateBannerVisibility() {
        // Any non-zero value stored under the banner_basket key shows the banner; zero hides it.
        val isVisible = getBannerBasketFlag() != 0
        binding.ynpComponent.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.ynpComponent.invalidate()
    }

    // Configs

    private fun getBannerBasketFlag(): Int = secureStorageProvider.getInt("banner_basket")

    private fun resetStartButton() {
        binding.messageText.visibility = View.GONE
        binding.iconImage.visibility = View.GONE
        // Hides the message and error icon and restores the 10dp bottom margin that showMessage
        // removes.
        binding.startShopButton.setViewMargins(bottomMargin = dpToPx(10).toInt())
    }

    private fun onAuthRequired() {
        presenter.reauthenticate()
    }

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.White

    /**
     * Show message.
     *
     * @param message      message
     * @param showAsError  to show error icon by side
     */
    fun showMessage(message: String, showAsError: Boolean = true) {
        binding.run {
            messageText.run {
                text = message
                visibility = View.VISIBLE
            }
            if (showAsError) iconImage.visibility = View.VISIBLE
            // The button's bottom margin drops to zero while a message is shown; resetStartButton
            // restores it.
            startShopButton.setViewMargins(bottomMargin = 0)
        }
    }

    override fun hideProgress() {
        binding.startShopButton.hideLoading()
        resetStartButton()
    }

    override fun onLocationFailed() {
        getString(R.string.start_shop_failure)
            .also { scannerView.showMessage(it) }
    }


    override fun showNoStoresFound() {
        analytics.trackShoppingEvent(ShoppingEvent.StartShopNotInStore)
        getString(R.string.start_shop_maintenance)
            .also { showMessage(it) }
    }

    /**
     * Unlike the other location messages, this one goes to scannerView.showInfoAlert instead of
     * showMessage.
     */
    override fun showGpsNotAvailable() {
        getString(R.string.start_shop_offline_notice)
            .also { scannerView.showInfoAlert(it) }
    }

    override fun showProfile(firstname: String) {
        binding.emojiText.text = "\uD83D\uDC4B"
        getString(R.string.start_shop_greeting, firstname)
            .also { binding.titleText.text = it }
    }

    override fun showProgress() {
        binding.startShopButton.showLoading()
        // Shown without the error icon, since showAsError is false.
        getString(R.string.start_shop_in_progress)
            .also { showMessage(it, false) }
    }

    override fun clearView() {
        scannerView.hideMessage()
        hideProgress()
    }


    fun showLocationError() {
        getString(R.string.start_shop_location_error)
            .also { scannerView.showMessage(it) }
    }

    private fun showWifiLoginError() {
        analytics.trackShoppingEvent(ShoppingEvent.StartShopWifiLoginError)
        showMessage(getString(R.string.start_shop_wifi_login_error))
    }

    override fun showGpsNotEnabled() {
        getString(R.string.start_shop_offline_error)
            .also { scannerView.showMessage(it) }
    }


    private fun showApiError(errorCode: Int) {
        analytics.trackShoppingEvent(ShoppingEvent.StartShopApiError)
        // The resource string serves as a format pattern with the error code as its argument, so a
        // code of 404 is placed at the resource's placeholder.
        getString(R.string.start_shop_api_error)
            .let { String.format(it, errorCode) }
            .also { showMessage(it) }
    }

    private fun showTimeoutError() {
        analytics.trackShoppingEvent(ShoppingEvent.StartShopNoInternetConnection)
        showMessage(getString(R.string.start_shop_timeout))
    }

    /**
     * LocationListener
     * =============================================================================================
     */

    override fun onLocationStatusChanged(locationStatus: LocationStatus) {
        // The status reported when the screen resumes only prepares the permission; a shop starts
        // from the Start shop button.
        if (!startRequested) return
        // Cleared before acting, so each tap is handled once and later status reports are ignored
        // until the next request.
        startRequested = false
        when (locationStatus) {
            // Only this case leaves the spinner running, because the presenter carries on from
            // here.
            LocationStatus.Precise -> presenter.onPreciseLocation()
            LocationStatus.Approximate -> {
                hideProgress()
                showApproximateLocation()
            }
            LocationStatus.None -> {
                hideProgress()
                showLocationError()
            }
        }
    }

    private fun showApproximateLocation() {
        getString(R.string.start_shop_approximate_location)
            .also { scannerView.showMessage(it) }
    }

    /**
     * Lifecycle
     * =============================================================================================
     */
    override fun inject() {
        viewInjector?.inject(this)
    }

    override fun onResume() {
        super.onResume()
        if (onInteractionListener == null) {
            // Looked up only while no listener is held: the grandparent fragment is used if it
            // implements OnInteractionUIListener; otherwise the field stays null and the lookup
            // repeats on the next resume.
            onInteractionListener = parentFragment?.parentFragment as? OnInteractionUIListener
        }
        // Passes this fragment again on every resume, after the one-time attach in onViewCreated.
        presenter.resume(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        binding.run {
            startShopButton.run {
                setViewMargins(bottomMargin = dpToPx(10).toInt())
                // The StartShop event is tracked each time the view is created, not on each tap.
                analytics.trackShoppingEvent(ShoppingEvent.StartShop)
                setOnClickListener(::onStartShopClick)
            }
        }
        updateBannerVisibility()
    }




    /**
     * Callbacks
     * =============================================================================================
     */

    private fun onStartShopClick(view: View) {
        // The loading state is shown before navigation starts; the spinner stays until
        // hideProgress or clearView stops it.
        showProgress()
        navigateToShop()
    }

    override fun navigateToShop() {
        startRequested = true
        // Local helper that checks a single runtime permission against the hosting context.
        fun granted(permission: String) =
            ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
        // Fine permission wins over coarse: with both granted the status is Precise, with only
        // coarse it is Approximate, and with neither it is None. The call runs synchronously, so
        // the flag set just above lets it through.
        onLocationStatusChanged(
            when {
                granted(Manifest.permission.ACCESS_FINE_LOCATION) -> LocationStatus.Precise
                granted(Manifest.permission.ACCESS_COARSE_LOCATION) -> LocationStatus.Approximate
                else -> LocationStatus.None
            }
        )
    }

    /**
     * Interface for ui callbacks
     */
    interface OnInteractionUIListener {
        fun onSelectList(badge: Overlay.Badge)
        fun onHelpClick(popover: Overlay.Popover)
        fun onBannerClick(modal: Overlay.Modal)
    }

    companion object {
        const val DEFAULT_SPACING = 8
    }

    override fun showError(dataError: DataError, state: Map<String, Any>?, requestCode: Int?) {

        // Unauthorized errors and identity OAuth API problems trigger reauthentication with no
        // message. Other API problems and NotFound show the API error with their code. Database
        // and every unlisted error type show fixed messages without an analytics event.
        when (dataError) {
            is DataError.WifiLogin -> showWifiLoginError()
            is DataError.Unauthorized -> onAuthRequired()
            is DataError.ApiProblem -> if (dataError.isIdentityOauthError()) {
                onAuthRequired()
            } else {
                showApiError(dataError.code)
            }
            is DataError.Timeout -> showTimeoutError()
            is DataError.NotFound -> showApiError(dataError.code)
            is DataError.Database -> showMessage(getString(R.string.start_shop_database_error))
            else -> showMessage(getString(R.string.start_shop_generic_error))
        }
    }
}
