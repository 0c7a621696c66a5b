/*
 * Runs the store-selection screen by finding which store the user is in and starting a shopping
 * session there. A store comes either from a pending transaction id read in attach, or from a
 * location fix that onPreciseLocation requests, which leads to a nearby-store lookup.
 * CheckoutPaymentState is the shared state: it holds the chosen store, the pending transaction id,
 * cached nearby stores, the basket and the connectivity-tip listener. Errors from the lookups and
 * from ShoppingManager end up in handleError. The injected fields are filled by
 * injectDependencies, so they cannot be read before it runs.
 */
package app.screen

import com.alnolia.ssa.R
import android.content.Context
import app.api.StoreOutcome
import app.api.GpsState
import app.api.OrderRepository
import app.api.ShoppingEvent
import app.base.BaseComponent
import app.basket.items.ErrorHandler
import app.basket.items.ShoppingManager
import app.checkout.CheckoutPaymentState
import app.checkout.ShoppingStateCallback
import app.interaction.Ean
import app.interaction.InteractionEvent
import app.interactions.InteractionsEngine
import app.interactions.InteractionsUseCase
import app.navigation.ScannerView
import com.alnolia.ssa.domain.models.DataError
import com.alnolia.ssa.domain.models.StoreData
import com.alnolia.ssa.domain.models.StoreList
import com.alnolia.ssa.domain.state.ConnectivityTipMedia
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The presenter passes itself to startShopping as both the error handler and the interactions
 * callback, so shopping failures and readiness come back into this class.
 */
class StoreSelectPresenter(context: Context) : BaseComponent(context), StoreSelectContract, ErrorHandler, ScreenState, InteractionsCallback {

    @Inject
    lateinit var serviceStoreInfo: OrderRepository
    @Inject
    lateinit var shoppingManager: ShoppingManager
    @Inject
    lateinit var shoppingState: CheckoutPaymentState
    @Inject
    lateinit var getInteractionsUseCase: InteractionsUseCase
    @Inject
    lateinit var interactionsEngine: InteractionsEngine

    /**
     * Set by attach and resume; every UI call uses ?. and is skipped while it is null.
     */
    var view: StoreSelectView? = null
        private set
    /**
     * Each launch builds its own CoroutineScope, so these handles are the only way release can
     * stop the work.
     */
    private var storeLoadJob: Job? = null
    private var locationJob: Job? = null

    override fun attach(view: StoreSelectView) {
        this.view = view
        view.showProfile(userDataProvider.getFirstName())

        // Clears any store left from an earlier session before a new one may be chosen.
        shoppingState.setStoreData(null)
        val transactionId = shoppingState.getTransactionId()
        if (transactionId != null) {
            // The id is captured by the coroutine before the next line clears it, so a pending
            // transaction is started once and a later attach does not repeat it.
            storeLoadJob = CoroutineScope(Dispatchers.Main).launch { selectStoreById(transactionId) }
            shoppingState.setTransactionId(null)
        }

        activityBus.hideLoading()
    }

    override fun showProgress() { view?.showProgress() }
    override fun hideProgress() { view?.hideProgress() }
    override fun clearView() { view?.clearView() }

    private fun observeLocation() {
        locationJob = CoroutineScope(Dispatchers.Main).launch {
            // A disabled location service means GPS is off; any other failure means no fix yet.
            when (val result = activityBus.getLastLocation()) {
                is app.result.Result.Success -> {
                    val location = result.value
                    fetchStoresNearby(location.latitude, location.longitude, location.accuracy)
                }

                is app.result.Result.Failure -> {
                // Only DataError.Unexpected carries a throwable; any other error gives null and
                // falls to the not-available branch.
                val apiError = (result.error as? DataError.Unexpected)?.throwable
                view?.onLocationFailed()
                when (apiError) {
                    is StoreOutcome.LocationDisabled -> {
                        view?.showGpsNotEnabled()
                        analyticsService.trackGpsState(GpsState.NotEnabled)
                    }

                    else -> {
                        view?.showGpsNotAvailable()
                        analyticsService.trackGpsState(GpsState.NotAvailable)
                    }
                }
            }
            }
        }
    }

    /**
     * Only the first store decides the path, and the checks run in order: a first store with
     * confirmLocationType "select_store" opens the full list even if confirmLocation is also true.
     */
    suspend fun fetchStoresNearby(lat: Double, lon: Double, locationAccuracy: Float) {
        when (val result = serviceStoreInfo.getNearbyStores(lat, lon, locationAccuracy, true)) {
            is app.result.Result.Success -> {
                // A null list is treated like an empty one and shows the no-stores view.
                val stores = result.value.orEmpty()
                if (stores.isEmpty()) {
                    view?.showNoStoresFound()
                    return
                }
                val store = stores[0]
                when {
                    store.confirmLocationType == "select_store" -> {
                        navigationService.showStoreList(StoreList(stores))
                    }

                    store.confirmLocation -> {
                        // Caching the stores lets selectStoreById find a confirmed store without
                        // another network call.
                        shoppingState.setItems(stores)
                        navigationService.showConfirmLocation()
                    }

                    else -> {
                        shoppingManager.startShopping(store, this, this)
                    }
                }
            }

            is app.result.Result.Failure -> {
                // handleError matches storeId 10 to turn a NotFound here into the no-stores view
                // instead of the generic error.
                handleError(result.error, storeId = 10)
            }
        }
    }

    suspend fun selectStoreById(id: String) {
        // Looks in the cached items first and returns early on a match, so the request below runs
        // only for stores not already listed.
        shoppingState.getItems().filterIsInstance<StoreData>().firstOrNull { it.storeID == id }?.let {
            shoppingManager.startShopping(it, this, this)
            analyticsService.trackShoppingEvent(ShoppingEvent.StartShopQRCodeSuccessful)
            return
        }
        when (val result = serviceStoreInfo.getStore(id)) {
            is app.result.Result.Success -> {
                // A successful but empty result becomes NotFound with no storeId, so it is logged
                // and shown as a generic error.
                val store = result.value ?: return handleError(DataError.NotFound())
                analyticsService.trackShoppingEvent(ShoppingEvent.StartShopQRCodeSuccessful)
                shoppingManager.startShopping(store, this, this)
            }

            is app.result.Result.Failure -> {
                val error = result.error
                analyticsService.trackShoppingEvent(ShoppingEvent.StartShopQRCodeFailed)
                handleError(error)
            }
        }
    }

    override fun resume(view: StoreSelectView) {
        this.view = view
        navigationService.setPaused(false)

        // The listener reads storeData when the tip answers: startShopping records the store after
        // this resume.
        shoppingState.setConnectivityTipListener(
            ConnectivityTipListener(
                activityBus,
                shoppingManager,
                { shoppingState.getStoreData() },
                this,
                this
            )
        )

        // A basket that already exists means shopping is under way, so the screen goes straight
        // back into it.
        if (shoppingState.getBasket() != null) {
            navigationService.resumeShopping()
        }
    }

    override fun release() {
        storeLoadJob?.cancel()
        locationJob?.cancel()
        shoppingManager.cancel()
        shoppingState.clearConnectivityTipListener()
    }

    override fun getTag() = StoreSelectPresenter::class.java.simpleName

    /**
     * The branches are checked in order. A Timeout always shows the connection message. NotFound
     * with storeId 10 shows no stores and is tracked. Anything else, such as NotFound with no
     * storeId, is logged and passed to view.showError.
     */
    private fun handleError(error: DataError, headers: Map<String, Any>? = null, storeId: Int? = null) {
        view?.hideProgress()

        when {
            error is DataError.Timeout -> {
                activityBus.showMessage(R.string.generic_connection_error_message)
            }

            storeId != null && storeId == 10 && error is DataError.NotFound -> {
                view?.hideProgress()
                view?.showNoStoresFound()
                analyticsService.trackShoppingEvent(ShoppingEvent.NotInStoreToStoreList)
            }

            else -> {
                errorLoggerService.logError(StoreSelectPresenter::class.java.simpleName, error)
                view?.showError(error, headers, storeId)
            }
        }
    }

    override fun onError(error: DataError) = handleError(error)

    /**
     * Each call replaces locationJob with a new location request.
     */
    override fun onPreciseLocation() = observeLocation()

    override fun pause() { navigationService.setPaused(true) }

    override fun reauthenticate() { navigationService.showLogin(true) }

    override fun injectDependencies() { appComponent.inject(this) }

    /**
     * On success this collects the EANs of the basket's product items, or an empty list if there
     * is no basket, and dispatches OnShopStarted. A failure is ignored.
     */
    override fun onInteractionsReady() {
        CoroutineScope(Dispatchers.Main).launch {
            when (val result = getInteractionsUseCase.execute()) {
                is app.result.Result.Success -> {
                    val items = result.value
                    val eans = shoppingState.getBasket()?.productItems?.map { Ean(it.ean) }
                        ?: emptyList()
                    interactionsEngine.dispatch(InteractionEvent.OnShopStarted(eans))
                }

                is app.result.Result.Failure -> { }
            }
        }
    }

    companion object

    /**
     * Answers the connectivity tip. WiFi opens the settings, and Mobile retries startShopping with
     * the store read at that moment. The store must already be recorded by then, or the !! in the
     * Mobile branch throws.
     */
    private class ConnectivityTipListener(
        private val activityBus: ScannerView,
        private val shoppingManager: ShoppingManager,
        private val store: () -> StoreData?,
        private val listener: ErrorHandler,
        private val onInteractionsReadyCallback: InteractionsCallback
    ) : ShoppingStateCallback {

        override fun onConnectivityTipMedia(connectivityTipMedia: ConnectivityTipMedia) {
            when (connectivityTipMedia) {
                ConnectivityTipMedia.WiFi -> activityBus.openWifiSettings()
                ConnectivityTipMedia.Mobile -> shoppingManager.startShopping(
                    store()!!,
                    listener,
                    onInteractionsReadyCallback
                )
            }
        }
    }
}
