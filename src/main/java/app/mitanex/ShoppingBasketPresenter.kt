/*
 * Presents a basket while it waits for payment, polling the shop API and sending the user on to
 * payment or back. attachView starts a 5-second repeating CountdownTimer, and each of its ticks
 * calls handleTimeElapsed, which fetches the basket by store id and basket id. A PaymentReady
 * status leads to startPayment, while cancelled, finished or invalidated statuses and a NotFound
 * error lead to clearBasket; both stop the timer and cancel the fetch job. These methods share
 * their state through the injected CheckoutPaymentState, which they read and overwrite. The
 * lateinit fields must be set by injectDependencies before any other method uses them.
 */
package app.mitanex

import android.content.Context
import app.api.FlowEvent
import app.api.ShopApiService
import app.base.BaseComponent
import app.checkout.CheckoutPaymentState
import app.config.SecureStorageProvider
import app.result.Result
import com.alnolia.ssa.domain.models.Basket
import com.alnolia.ssa.domain.models.BasketStatus
import com.alnolia.ssa.domain.models.DataError
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShoppingBasketPresenter(
    context: Context,
    private val baseUrl: String,
) : BaseComponent(context), BasketPresenter {
    @Inject
    lateinit var shoppingState: CheckoutPaymentState

    @Inject
    lateinit var apiServiceShop: ShopApiService

    @Inject
    lateinit var secureStorageProvider: SecureStorageProvider

    /**
     * Fires every 5000 ms after attachView, not just once, until it is stopped.
     */
    private val timer = CountdownTimer(delayMillis = 5000, callback = ::handleTimeElapsed)
    private lateinit var view: MitaNexView
    /**
     * Each tick stores its new fetch job here in place of the previous one.
     */
    private var timeoutJob: Job? = null

    /**
     * Used only for stores that offer both payment methods; any selected type other than the two
     * handled ones leaves navigation unchanged.
     */
    private fun handlePaymentMode() {
        when (shoppingState.getSelectedType()) {
            CheckoutPaymentState.SelectedPaymentType.MobilePaySelected -> {
                navigationService.navigateToMobilePay()
            }

            CheckoutPaymentState.SelectedPaymentType.TillPaySelected -> {
                navigationService.navigateToTill()
            }

            else -> {}
        }
    }

    override fun stopTimer() {
        timer.stop()
        timeoutJob?.cancel()
    }

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    /**
     * Attaching the view also starts polling, which onViewReady does not do.
     */
    override fun attachView(view: MitaNexView) {
        this.view = view
        timer.start()
    }

    /**
     * The timer is stopped and the job cancelled before the basket is nulled, so a later tick will
     * not poll for a basket that is gone.
     */
    fun clearBasket() {
        timer.stop()
        timeoutJob?.cancel()
        shoppingState.setBasket(null)
        navigationService.navigateBack()
    }

    /**
     * Example: the stored basket needs a rescan and the new one does not, so the Completed event
     * is tracked; this check runs before the stored basket is replaced.
     */
    fun startPayment(postMitaNexBasket: Basket) {
        timer.stop()
        timeoutJob?.cancel()
        shoppingState.getBasket()?.let {
            if (it.isRescanRequired() && !postMitaNexBasket.isRescanRequired()) {
                analyticsService.trackEvent(FlowEvent.Completed)
            }
        }
        shoppingState.setBasket(postMitaNexBasket)

        // Loading is set and the tutorial is turned off before navigating, so the next screen
        // starts with that state.
        shoppingState.setLoading(true)
        shoppingState.setShowTutorial(false)
        when (shoppingState.getPaymentMethod()) {
            CheckoutPaymentState.PaymentMethod.MobilePay -> navigationService.navigateToMobilePay()
            CheckoutPaymentState.PaymentMethod.Till -> navigationService.navigateToTill()
            CheckoutPaymentState.PaymentMethod.MobilePayAndTillStore -> handlePaymentMode()
        }
    }

    internal fun handleTimeElapsed() {
        // If either id is missing, no fetch is made, but the timer keeps ticking and tries again
        // on the next interval.
        val storeId = shoppingState.getBasket()?.storeId ?: return
        val basketId = shoppingState.getBasket()?.id ?: return
        timeoutJob =
            CoroutineScope(Dispatchers.Main).launch {
                val result = apiServiceShop.fetchBasketByRef(storeId, basketId)
                when (result) {
                    is Result.Success -> {
                        // A successful result with a null basket ends this attempt, and polling
                        // continues.
                        val basket = result.value ?: return@launch
                        when (basket.status) {
                            BasketStatus.PaymentReady -> {
                                startPayment(basket)
                            }

                            // Each of these statuses clears the basket; any other status falls
                            // through and waits for the next tick.
                            BasketStatus.UserCancelled,
                            BasketStatus.UserFinished,
                            BasketStatus.AutoInvalidated,
                            BasketStatus.ColleagueCancelled,
                            BasketStatus.Finished,
                            ->
                                clearBasket()

                            else -> {}
                        }
                    }

                    is Result.Failure -> {
                        // Only NotFound clears the basket; any other failure is ignored until the
                        // next poll.
                        if (result.error is DataError.NotFound) {
                            clearBasket()
                        }
                    }
                }
            }
    }

    override fun showRescanPrompt(showTutorial: Boolean) {
        // No separator is inserted between baseUrl and the path, so baseUrl must supply its own
        // trailing slash.
        val url = baseUrl + "shop/api/v1/colleague/shop/" + shoppingState.getBasketId()
        val tutorialDisabled =
            secureStorageProvider.getBoolean("first_rescan_tutorial_disabled", true)
        if (tutorialDisabled) {
            view.openRescanPage(url, showTutorial = false)
        } else if (showTutorial) {
            view.openRescanPage(url, showTutorial = true)
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                when (val result = apiServiceShop.fetchRescanCount(shoppingState.getStoreId())) {
                    is Result.Success -> {
                        // The tutorial shows only when the store's rescan count is exactly 1; for
                        // example, a count of 2 opens the page without it and skips
                        // navigateToRescan.
                        val tutorialEnabled = result.value == 1
                        view.openRescanPage(url, showTutorial = tutorialEnabled)
                        if (tutorialEnabled) navigationService.navigateToRescan()
                    }

                    is Result.Failure -> view.openRescanPage(url, showTutorial = false)
                }
            }
        }
    }

    /**
     * Sets the view and tracks Started without starting the timer.
     */
    override fun onViewReady(view: MitaNexView) {
        this.view = view
        analyticsService.trackEvent(FlowEvent.Started)
    }
}
