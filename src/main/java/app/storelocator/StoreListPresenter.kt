/*
 * Loads stores for the find-store screen and passes them to the attached FindStoreView, and routes
 * back and contact-us taps to the navigation service. Each load runs in a coroutine on the Main
 * dispatcher, shows a loading text around the repository call, and gives the view null when the
 * call fails. attachView must run before a load completes, because view is lateinit. detachView
 * cancels the load started most recently.
 */
package app.storelocator

import android.content.Context
import app.api.StoreOutcome
import com.alnolia.ssa.domain.models.DataError
import app.api.OrderRepository
import app.base.BaseComponent
import app.result.Result
import com.alnolia.ssa.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StoreListPresenter(context: Context) : BaseComponent(context), FindStorePresenter {
    override fun onBackClicked() {
        navigationService.navigateBack()
    }

    override fun onContactUsClicked() {
        navigationService.openContactUs()
    }

    override fun injectDependencies() = appComponent.inject(this)

    override fun detachView() {
        // Each load replaces loadJob, so only the most recent job is cancelled here.
        loadJob?.cancel()
    }

    override fun attachView(view: FindStoreView) {
        this.view = view
    }

    override fun loadAllStores() {
        activityBus.showLoadingText("Loading store list...", true)
        // A new scope is made on each call, so the stored job is the only handle that can stop
        // this load.
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            val result = serviceStoreInfo.getStores()
            // The loading text is hidden before the result is checked, so it clears on both
            // success and failure.
            activityBus.hideLoading()

            when (result) {
                is Result.Success -> view.showAllStores(result.value)
                is Result.Failure -> view.showAllStores(null)
            }
        }
    }

    override fun loadNearbyStores() {
        // Get current location from activity
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            // The location is fetched before the loading text appears, so a location failure shows
            // only a message and leaves no loading text to hide.
            when (val locationResult = activityBus.getLastLocation()) {
                is Result.Success -> {
                    val location = locationResult.value
                    // Make repository call with location coordinates
                    activityBus.showLoadingText("Loading store list...", true)
                    // The fix's accuracy is passed along with its coordinates; the last argument
                    // is always false here.
                    val result = serviceStoreInfo.getNearbyStores(
                        location.latitude,
                        location.longitude,
                        location.accuracy,
                        false
                    )
                    activityBus.hideLoading()

                    when (result) {
                        is Result.Success -> view.showNearbyStores(result.value)
                        is Result.Failure -> view.showNearbyStores(null)
                    }
                }

                is Result.Failure -> when ((locationResult.error as? DataError.Unexpected)?.throwable) {
                    is StoreOutcome.LocationDisabled -> activityBus.showMessage(activityBus.getString(R.string.permissions_settings_dialog_message))

                    else -> {
                        // Without a fix the missing-permission message shows; a disabled location
                        // service only points the user to settings.
                        activityBus.showMessage(activityBus.getString(R.string.permissions_missing_dialog_message))
                    }
                }
            }
        }
    }

    private var loadJob: Job? = null
    /**
     * It must be set through attachView before a load result arrives, or reading it throws.
     */
    lateinit var view: FindStoreView

    /**
     * Filled by appComponent.inject, which injectDependencies calls; it must be set before either
     * load runs.
     */
    @Inject
    lateinit var serviceStoreInfo: OrderRepository
}
