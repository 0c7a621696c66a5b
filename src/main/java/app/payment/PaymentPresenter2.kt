/*
 * Drives the payment screen. attachView reads the checkout state to choose which payment options
 * to show, and the till and Google Pay clicks record the selected payment type. Google Pay runs
 * through the injected payment manager, which calls back first for the amount and later with a
 * Result. onGooglePayResult maps each outcome to navigation, a view update or a card check, and
 * failures are split by BasketUpdateException kind into a vibrating error dialog or a logged
 * error. The view is held from attachView to onViewDetached, which is why later callbacks use safe
 * calls on it.
 */
package app.payment

import com.alnolia.ssa.R
import android.content.Context
import app.api.AuthService
import app.api.GooglePayEligibility
import app.api.ReceiptsService
import app.api.ScanEvent
import app.api.ShopEvent
import app.base.BaseComponent
import app.basket.items.BasketUpdateException
import app.basket.items.GooglePayPaymentManager
import app.basket.items.GooglePayPaymentManager.GooglePayFailureReason
import app.basket.items.GooglePayResult
import app.checkout.CheckoutPaymentState
import app.dialog.DialogButtonConfig
import app.navigation.ActionListener
import app.security.SecurePreferences
import com.alnolia.ssa.domain.models.DataError
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PaymentPresenter2(
    context: Context
) : BaseComponent(context), PaymentPresenter {

    @Inject
    lateinit var shoppingState: CheckoutPaymentState
    @Inject
    lateinit var googlePayPaymentManager: GooglePayPaymentManager
    @Inject
    lateinit var paymentTracker: ReceiptsService
    @Inject
    lateinit var authService: AuthService
    @Inject
    lateinit var securePreferences: SecurePreferences
    @Inject
    lateinit var vibrationService: ActionListener

    /**
     * This is null before attachView and after onViewDetached, and every view?. call is skipped
     * while it is null.
     */
    private var view: PaymentView? = null

    /**
     * This is set only by startPaymentCoroutine, and onDestroy cancels it so an eligibility answer
     * that has not arrived yet does not update the screen.
     */
    private var paymentJob: Job? = null

    override fun injectDependencies() = appComponent.inject(this)

    override fun onDestroy() {
        paymentJob?.cancel()
        activityBus.clearCurrentFragment()
    }

    override fun attachView(view: PaymentView) {
        this.view = view

        // Each flag is false only for the other single-channel method: Till turns mobile pay off,
        // MobilePay turns till pay off, and any other method, such as MobilePayAndTillStore,
        // leaves both on.
        val isMobilePayEnabled =
            shoppingState.getPaymentMethod() != CheckoutPaymentState.PaymentMethod.Till
        val isTillPayEnabled =
            shoppingState.getPaymentMethod() != CheckoutPaymentState.PaymentMethod.MobilePay
        // With no basket, discount and total fall back to 0.0, Nectar discount to zero, and the
        // colleague discount stays null.
        val discount = shoppingState.getBasket()?.savings ?: 0.0
        val colleagueDiscountTotal = shoppingState.getBasket()?.colleagueDiscountTotal
        val basketTotal: Double = shoppingState.getBasket()?.total ?: 0.0
        val inProgress: Boolean = shoppingState.isLoading()
        val tutorial: Boolean = shoppingState.isShowTutorial()
        val totalNectarDiscount: BigDecimal = shoppingState.getBasket()?.totalNectarDiscount ?: BigDecimal(0.0)

        // Only the combined method waits for the eligibility check. For every other method the
        // options are shown at once, and the mobile flag is not checked against eligibility.
        if ( shoppingState.getPaymentMethod() == CheckoutPaymentState.PaymentMethod.MobilePayAndTillStore) {
            startPaymentCoroutine(view,isMobilePayEnabled,isTillPayEnabled, discount, totalNectarDiscount, basketTotal,inProgress,tutorial,colleagueDiscountTotal)
        } else {
            view.showPaymentOptions(isMobilePayEnabled, isTillPayEnabled, discount, totalNectarDiscount, basketTotal, inProgress, tutorial, colleagueDiscountTotal)
        }
        // This runs right away, before any eligibility coroutine finishes, so the fragment
        // receives activity results from the moment the view attaches.
        activityBus.setCurrentFragment(view.getFragment())
    }

    override fun onPayWithGoogleClicked(googlePayPaymentManagerCallback: GooglePayPaymentManager.GooglePayCallback) {
        shoppingState.setSelectedType(
            CheckoutPaymentState.SelectedPaymentType.MobilePaySelected)
        // The selected type is recorded even when there is no basket, but without a basket the
        // payment manager is never started.
        shoppingState.getBasket()?.let { basket ->
            googlePayPaymentManager.startPayment(
                basket,
                { amount, completion -> requestGooglePay(googlePayPaymentManagerCallback, amount, completion) },
                { result: Any? -> onGooglePayResult(result as Result<GooglePayFailureReason>) }
            )
        }
    }

    /**
     *   Mobile pay is only offered when the user is eligible for Google Pay
     */
    private fun startPaymentCoroutine(
        view: PaymentView, isMobilePayEnabled: Boolean, isTillPayEnabled: Boolean,
        discount: Double, discountNectar: BigDecimal, basketTotal: Double, inProgress: Boolean,
        tutorial: Boolean, colleagueDiscountTotal: Double?
    ) {
        // The eligibility check and the view update both run in this coroutine on the main
        // dispatcher. For example, with MobilePayAndTillStore and eligibility OK, mobile pay is
        // shown; any other eligibility answer hides it while till pay stays enabled.
        paymentJob = CoroutineScope(Dispatchers.Main).launch {
            val isMobilePayAvailable =
                (authService.checkEligibility() == GooglePayEligibility.OK) && isMobilePayEnabled
            view.showPaymentOptions(
                isMobilePayAvailable,
                isTillPayEnabled,
                discount,
                discountNectar,
                basketTotal,
                inProgress,
                tutorial,
                colleagueDiscountTotal
            )
        }
    }

    override fun goBack() {
        navigationService.navigateBack()
    }

    override fun startPayment() {
        navigationService.navigateToNextScreen()
    }

    /**
     * Back on screen, the fragment takes the activity results (the Google Pay sheet) again.
     */
    override fun onResume() {
        view?.let { activityBus.setCurrentFragment(it.getFragment()) }
    }

    /**
     * After a restriction or rescan check is required, the colleague check is next.
     */
    override fun refreshPayment() {
        navigationService.navigateToColleagueCheck()
    }

    /**
     * Unauthorized errors show an alert, and all other errors are only logged, with no dialog or
     * vibration.
     */
    private fun handleDataError(dataError: DataError) {
        when (dataError) {
            is DataError.Unauthorized -> showUnauthorizedMessage()
            else -> errorLoggerService.logError(javaClass.simpleName, dataError)
        }
    }

    /**
     * Only non-unauthorized errors vibrate, and the vibration comes before the payment error
     * dialog.
     */
    fun handleDataErrorWithVibration(dataError: DataError, theVibrationService: ActionListener) {
        when (dataError) {
            is DataError.Unauthorized -> showUnauthorizedMessage()
            else -> {
                theVibrationService.onConfirm()
                showErrorDialog()
            }
        }
    }

    private fun showErrorDialog() {
        activityBus.showDialog(
            activityBus.getString(R.string.mobilepay_payment_error_title),
            activityBus.getString(R.string.mobilepay_payment_error_message),
            DialogButtonConfig.create(
                positiveButtonTitle = activityBus.getString(R.string.error_dialog_positive_button))
        )
    }

    private fun showUnauthorizedMessage() {
        activityBus.showErrorAlertRes(R.string.error_failed_dialog_title)
    }

    /**
     * The selected type is stored before the view is told that payment was requested.
     */
    override fun onPayAtTillClicked() {
        shoppingState.setSelectedType(CheckoutPaymentState.SelectedPaymentType.TillPaySelected)
        view?.showPaymentMessage()
        view?.onPaymentRequested()
    }

    /**
     * Despite the name, this only records the ScanEvent.Started analytics event.
     */
    private fun updateMobilePayState() {
        analyticsService.track(ScanEvent.Started)
    }

    /**
     * Despite the name, this only records the ScanEvent.Rescan analytics event.
     */
    private fun updateTillPayState() {
        analyticsService.track(ScanEvent.Rescan)
    }

    private fun showRestrictionState() {
        analyticsService.track(ShopEvent.RestrictionsRequired)
    }

    /**
     * The scan event is tracked first, then the amount and the manager's completion go to the
     * screen's callback, which must keep the completion to report the payment outcome later.
     */
    private fun requestGooglePay(googlePayPaymentManagerCallback: GooglePayPaymentManager.GooglePayCallback, amount: Double, completion: (Any?) -> Any?) {
        updateMobilePayState()
        googlePayPaymentManagerCallback.onAmount(
            amount,
            completion
        )
    }

    /**
     *   Handles the mobile payment result - update UI on result
     */
    private fun onGooglePayResult(result: Result<GooglePayFailureReason>) {
        // A success Result carries an outcome reason rather than only success:
        // RestrictionCheckRequired leads to handleCardCheck(false), and RescanRequired leads to
        // handleCardCheck(true).
        result.onSuccess { reason -> when (reason) {
                GooglePayFailureReason.Success -> handlePaymentSuccess()
                GooglePayFailureReason.RestrictionCheckRequired -> handleCardCheck(false)
                GooglePayFailureReason.RescanRequired -> handleCardCheck(true)
                GooglePayFailureReason.PaymentCancelled -> handlePaymentCancelled()
                GooglePayFailureReason.PaymentError -> view?.showPaymentError()
            } }
        // Failures are handled in a main-thread coroutine that re-enables the buttons first. Any
        // error other than the two BasketUpdateException kinds gets nothing beyond that.
        result.onFailure { error -> CoroutineScope(Dispatchers.Main).launch {
                view?.enableButtons()

                when (error) {
                    is BasketUpdateException.DuringPayment -> handleDataErrorWithVibration(error.dataError, vibrationService)
                    is BasketUpdateException.DuringBasketUpdate -> handleDataError(error.dataError)
                }
            } }
    }

    /**
     * Both a basket and a receipt must be present, or nothing happens.
     */
    private fun handlePaymentSuccess() {
        shoppingState.getBasket()?.let { basket ->
            shoppingState.getReceipt()?.let { receipt ->

                activityBus.hideKeyboard()

                // With tagged items, the basket is kept in state for the tagged items screen.
                if (receipt.hasTaggedItems()) {
                    navigationService.navigateToTaggedItems()
                } else {
                    // The basket is cleared before leaving the screen, so returning to checkout
                    // does not find the paid basket.
                    shoppingState.setBasket(null)
                    // The preference defaults to true when unset. For example, with a
                    // confirm-location type of select_store and the preference unset, the user
                    // still goes to confirm location; store selection needs the preference stored
                    // as false.
                    val confirmLocationExitQrCode = securePreferences.getBoolean("confirmLocationExitQrCode", true)
                    if( shoppingState.getConfirmLocationType() == "select_store" && !confirmLocationExitQrCode){
                        navigationService.navigateToStoreSelection()
                    }else{
                        navigationService.navigateToConfirmLocation()
                    }

                }

            }
        }
    }

    private fun handlePaymentCancelled() {
        // Setting this means the next attachView reads tutorial as true and passes it to
        // showPaymentOptions.
        shoppingState.setShowTutorial(true)
        view?.onPaymentCancelled()
    }

    /**
     * true means a rescan is needed, false a restriction check; both vibrate and end with
     * refreshOnUiThread, which leaves for the colleague check.
     */
    private fun handleCardCheck(rescanRequired: Boolean) {
        // The vibration happens before the analytics event and before the refresh.
        vibrationService.onConfirm()
        if (rescanRequired) {
            updateTillPayState()
        } else {
            showRestrictionState()
        }
        view?.refreshOnUiThread()
    }

    override fun onViewDetached() {
        view = null
    }
}
