/*
 * Decides where app startup goes. attach checks login, then the card number, then waits for the
 * location service before loadIfLoggedIn runs. That call either opens the shop introduction or
 * launches a coroutine that fetches the user, reads the last location and looks up nearby stores.
 * Every path ends in navigate, which maps a StartupAction to one navigation service call. destroy
 * cancels the load, and both onDetach and destroy drop the location listener.
 */
package app.startup

import app.base.BaseComponent
import app.api.ApiServiceIdentity
import app.api.OrderRepository
import app.api.ShopApiService
import app.checkout.CheckoutPaymentState
import app.config.CompletedShopCounter
import app.config.SecureStorageProvider
import app.navigation.LocationServiceReadyListener
import app.result.Result

import android.content.Context

import com.alnolia.ssa.domain.models.DataError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StartupFragment2(context: Context) : BaseComponent(context), StartupPresenter {
    /**
     * These lateinit services are filled by injectDependencies and must be set before attach
     * starts loading.
     */
    lateinit var apiServiceIdentity: ApiServiceIdentity
    lateinit var apiServiceStoreInfo: ShopApiService
    lateinit var orderRepository: OrderRepository
    lateinit var shoppingState: CheckoutPaymentState
    lateinit var secureStorageProvider: SecureStorageProvider
    lateinit var completedShopCounter: CompletedShopCounter
    /**
     * Holds the job of the running load so that destroy can cancel it.
     */
    private var launchedJob: Job? = null
    private lateinit var view: StartupView

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    /**
     * Only the listener is removed here; a running load keeps going until destroy is called.
     */
    override fun onDetach() {
        activityBus.removeLocationServiceReadyListener()
    }

    override fun destroy() {
        launchedJob?.cancel()
        activityBus.removeLocationServiceReadyListener()
    }

    /**
     * The checks run in order and stop at the first failure: a user who is not logged in goes to
     * Launcher, and a blank card goes to AddNectarCard.
     */
    override fun attach(view: StartupView) {
        this.view = view
        if (!userDataProvider.isLoggedIn()) {
            navigate(StartupAction.Launcher)
            return
        }
        if (userDataProvider.getNectarCard().isBlank()) {
            navigate(StartupAction.AddNectarCard)
            return
        }
        if (activityBus.isLocationServiceReady()) {
            loadIfLoggedIn(view)
        } else {
            // Until the location service is ready, loading waits for this callback, which reuses
            // the view passed in here.
            activityBus.setLocationServiceReadyListener(LocationServiceReadyListener { loadIfLoggedIn(view) })
        }
    }

    fun loadIfLoggedIn(view: StartupView) {
        if (view.isShopIntroductionSeen()) {
            startLoading()
        } else {
            navigate(StartupAction.ShopIntroduction)
        }
    }

    private fun startLoading() {
        // Runs on the main dispatcher in a new scope that is not tied to any lifecycle, so
        // cancelling it depends on destroy.
        launchedJob = CoroutineScope(Dispatchers.Main).launch {
            loadUser()
        }
    }

    private suspend fun loadUser() {
        when (val result = apiServiceIdentity.fetchCurrentUser()) {
            is Result.Success -> {
                val user = result.value
                checkStoreState()
            }
            is Result.Failure -> {
                // Only Unauthorized sends the user back to the launcher; any other identity error
                // is tracked, and startup still goes on to the store check.
                when (result.error) {
                    is DataError.Unauthorized -> navigate(StartupAction.Launcher)
                    else -> {
                        analyticsService.trackIdentityError()
                        checkStoreState()
                    }
                }
            }
        }
    }

    private suspend fun checkStoreState() {
        // Without a last location there is nothing to look up, so startup goes straight to
        // StartShopping.
        when (val result = activityBus.getLastLocation()) {
            is Result.Success -> {
                val loc = result.value
                fetchStoreInfo(loc.latitude, loc.longitude, loc.accuracy)
            }
            is Result.Failure -> navigate(StartupAction.StartShopping)
        }
    }

    private suspend fun fetchStoreInfo(lat: Double, lng: Double, radius: Float) {
        // The location accuracy is passed as the search radius.
        when (val result = orderRepository.getNearbyStores(lat, lng, radius, true)) {
            is Result.Success -> {
                val data = result.value
                if (!data.isNullOrEmpty()) {
                    // Only the first store is used. A store with mobileClosed set is not saved,
                    // yet every outcome here except Unauthorized still ends in StartShopping.
                    val store = data[0]
                    if (store.mobileClosed) {
                        navigate(StartupAction.StartShopping)
                    } else {
                        shoppingState.setStoreData(store)
                        navigate(StartupAction.StartShopping)
                    }
                } else {
                    navigate(StartupAction.StartShopping)
                }
            }
            is Result.Failure -> {
                when (result.error) {
                    is DataError.Unauthorized -> navigate(StartupAction.Launcher)
                    else -> navigate(StartupAction.StartShopping)
                }
            }
        }
    }

    private fun navigate(action: StartupAction) {
        when (action) {
            StartupAction.Launcher -> navigationService.openLauncher()
            StartupAction.AddNectarCard -> navigationService.openAddNectarCard(false, true)
            StartupAction.ShopIntroduction -> navigationService.openShopIntroduction()
            StartupAction.StartShopping -> {
                val myIdUserId = userDataProvider.getIdentityUuid()
                // Reads the migration flag from secure storage, defaulting to false when the key
                // is absent.
                val migrationEnabled = secureStorageProvider.getBoolean("myid_manual_migration_enabled", false)
                // Without a stored MyID value the manual migration screen comes first, if it is switched on
                if (myIdUserId.isNullOrEmpty() && migrationEnabled) {
                    navigationService.openDraviTia()
                } else {
                    navigationService.openStartShopping()
                }
            }
        }
    }

    private sealed class StartupAction {
        data object Launcher : StartupAction()
        data object ShopIntroduction : StartupAction()
        data object AddNectarCard : StartupAction()
        data object StartShopping : StartupAction()
    }
}
