/*
 * Coroutines started here run on Dispatchers.Main through the private launch and are kept in jobs,
 * so cancelJobs stops them together. The suspend overrides onEanScanned and removeItem run in
 * their caller's coroutine instead. The view field is nullable and is used only with ?., so a
 * result that lands after cancelJobs reaches no screen. shoppingState holds the current basket:
 * onItemClick, remove and startStoreSession read it and remove writes it, while loading, adding
 * and clearing go through shoppingManager. Each result path ends the loading cover before it shows
 * a basket or an error.
 */
package app.basket

import android.content.Context
import app.api.AnalyticsService
import app.api.BasketEvent
import app.api.ConnectivityService
import app.api.ShopApiService
import app.base.BaseComponent
import app.basket.items.ScanCallbacks
import app.basket.items.ShoppingManager
import app.checkout.CheckoutPaymentState
import app.config.RemoteConfigSource
import app.dialog.DialogButtonConfig
import app.interaction.Ean
import app.interaction.InteractionEvent
import app.interaction.Overlay
import app.interactions.InteractionsEngine
import app.navigation.ActionListener
import app.navigation.CameraScanner
import app.result.Result
import app.util.getErrorHint
import app.util.getErrorMessage
import com.alnolia.ssa.domain.models.Basket
import com.alnolia.ssa.domain.models.BASKET_GONE_ERROR
import com.alnolia.ssa.domain.models.BASKET_NOT_FOUND_ERROR
import com.alnolia.ssa.domain.models.DataError
import com.alnolia.ssa.domain.models.ProductItem
import com.alnolia.ssa.domain.models.isAlcoholOutOfHoursRestriction
import com.alnolia.ssa.domain.models.isBasketGone
import com.alnolia.ssa.domain.models.isBasketNotFound
import com.alnolia.ssa.domain.models.isMaxQuantityRestriction
import com.alnolia.ssa.domain.models.isQuantityRestriction
import com.alnolia.ssa.presentation.models.QuantityControlData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Presenter of the basket screen (BasketFragment): loads the basket, adds scanned items through
 * the ShoppingManager with the restriction rules of the payment method, opens the quantity,
 * scan-to-delete and restricted-item dialogs, removes and clears, forwards the shop's nudges and
 * leads to payment. Its fields are filled by ProductFragmentInjector.
 *
 * The screen calls it by the names of BasketPresenter: onAppear (view ready), loadBasket (refresh),
 * onItemClick (a product tapped), onItemLongClick (removal confirmed), onEanScanned (a scan to add),
 * removeItem (a scan to delete), onSkip (clear shopping), startStoreSession (checkout),
 * onShowBasket (scanning started), onBackPressed (an item selected), onDismiss (a popup gone),
 * onLoadingFinished (the added/removed popup hidden), onPause, onViewResume, cancelJobs (view gone).
 */
class ScanPresenter(private val context: Context) : BaseComponent(context), BasketPresenter, ScanCallbacks {

    /**
     * lateinit: reading one of these before it is set throws UninitializedPropertyAccessException.
     * attachView already reads cameraService, so the fields must be set before the view attaches.
     */
    lateinit var apiServiceShop: ShopApiService
    lateinit var cameraService: CameraScanner
    lateinit var connectivityService: ConnectivityService
    lateinit var firebaseAnalyticsService: AnalyticsService
    lateinit var interactionsEngine: InteractionsEngine
    lateinit var shoppingManager: ShoppingManager
    lateinit var shoppingState: CheckoutPaymentState
    lateinit var storeConfigProvider: RemoteConfigSource
    lateinit var vibrationService: ActionListener

    private var view: BasketView2? = null
    private val jobs = mutableListOf<Job>()

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    private fun launch(block: suspend CoroutineScope.() -> Unit) {
        // Finished jobs are pruned first, so the list does not grow with every load, add and
        // remove over a long shop.
        jobs.removeAll { it.isCompleted }
        // A fresh scope per call, held by nothing else, so cancelJobs is what stops these jobs.
        jobs.add(CoroutineScope(Dispatchers.Main).launch(block = block))
    }

    override fun attachView(view: BasketView2) {
        this.view = view
        view.setCameraService(cameraService)
        // Nudges of the shop (popover, modal, badge) go to the screen while it is shown.
        launch {
            interactionsEngine.overlays.collect { overlay ->
                when (overlay) {
                    is Overlay.Popover -> this@ScanPresenter.view?.onHelpClicked(overlay)
                    is Overlay.Modal -> this@ScanPresenter.view?.onBannerClicked(overlay)
                    is Overlay.Badge -> this@ScanPresenter.view?.onBadgeClicked(overlay)
                }
                // shown is called after every overlay, even one that found view null and went
                // nowhere.
                interactionsEngine.shown()
            }
        }
    }

    override fun onAppear() {
        view?.showTitle()
        view?.onRedPromotionChanged(storeConfigProvider.isRedPromotionEnabled())
        view?.updateAgeRestrictedBanner()
        loadBasket()
    }

    override fun loadBasket() {
        launch {
            view?.onLoadingStarted()
            // The store id is read at call time, so the reload follows whatever store
            // shoppingState holds now.
            when (val result = shoppingManager.fetchBasket(shoppingState.getStoreId(), 0)) {
                is Result.Success -> {
                    endLoading()
                    view?.onBasketUpdated(result.value, null)
                    view?.updateAgeRestrictedBanner()
                }
                is Result.Failure -> {
                    endLoading()
                    showError(result.error)
                }
            }
        }
    }

    /**
     * Takes down the loading cover the screen put up and brings back its scan button.
     */
    private fun endLoading() {
        activityBus.hideLoading()
        view?.onHidden()
    }

    private fun showError(error: DataError) {
        // Example: an ApiProblem for which isBasketNotFound holds is cleared, any other ApiProblem
        // goes to showDataError, and a NotFound whose code is not BASKET_NOT_FOUND_ERROR falls to
        // showGenericError.
        when {
            // The shop's basket is gone on the server: the only way on is to clear it here.
            error.isBasketGoneOnServer() -> view?.onClearRequested()
            error is DataError.ApiProblem -> view?.showDataError(error)
            else -> view?.showGenericError()
        }
    }

    /** The basket is gone on the server: 404 (1131) and 410 (1132) arrive as NotFound and Gone, other statuses as ApiProblem. */
    private fun DataError.isBasketGoneOnServer() = (this is DataError.ApiProblem && (isBasketNotFound() || isBasketGone())) ||
        (this is DataError.NotFound && code == BASKET_NOT_FOUND_ERROR) || (this is DataError.Gone && code == BASKET_GONE_ERROR)

    /**
     * A scan that could not be added: the message the error maps to (item not found, ...); the
     * quantity limits and alcohol out of hours go to the error handler, as on the quantity path.
     */
    private fun showScanError(ean: String, error: DataError) {
        // Every failed add is counted, the basket-gone case below included, and the event carries
        // the scanned ean.
        firebaseAnalyticsService.trackBasketEvent(BasketEvent.AddedUnsuccessfully(ean))
        if (error.isBasketGoneOnServer()) {
            view?.onClearRequested()
            return
        }
        // Returning handleError leaves here, so these limits never reach the OK dialog below.
        if (error is DataError.ApiProblem && (error.isMaxQuantityRestriction() || error.isQuantityRestriction() ||
                error.isAlcoholOutOfHoursRestriction())) return errorManagerService.handleError(error)
        activityBus.showDialog(
            title = error.getErrorHint(),
            message = error.getErrorMessage(context),
            buttons = DialogButtonConfig.oneButton("OK")
        )
    }

    /**
     * shoppingManager gets this presenter as its ScanCallbacks, so the restricted-item and refresh
     * callbacks at the end of the class can run before this call returns.
     */
    override suspend fun onEanScanned(ean: String, basket: Basket): Any? {
        view?.onScanFinished()
        when (val result = shoppingManager.addProductToBasket(ean, this)) {
            is Result.Success -> {
                val added = result.value
                endLoading()
                view?.onBasketUpdated(added.basket, added.productItem)
                view?.updateAgeRestrictedBanner()
                val product = added.productItem
                // A success without a productItem still redraws the basket, but it shows no popup
                // and sends no item-added nudge.
                if (product != null) {
                    view?.showTopPopup()
                    interactionsEngine.dispatch(InteractionEvent.OnItemAdded(Ean(product.ean)))
                }
            }
            is Result.Failure -> {
                endLoading()
                showScanError(ean, result.error)
            }
        }
        return Unit
    }

    override fun onItemClick(product: ProductItem) {
        // Without a basket in shoppingState the tap does nothing.
        val basket = shoppingState.getBasket() ?: return
        navigationService.openQuantityControl(
            QuantityControlData(
                basket.id,
                shoppingState.getStoreId(),
                product.ean,
                product.name,
                product.imageURL,
                product.quantity
            )
        )
    }

    override fun onItemLongClick(product: ProductItem) {
        // An item flagged scan_to_delete leaves the basket only once its barcode is scanned.
        if (product.scanToDelete) {
            // Removal then waits for removeItem, which removes the item only when the scanned code
            // equals its ean.
            navigationService.openScanToDelete(product)
            view?.startRemoveScan(product)
            return
        }
        // Other items go at once, in a job that cancelJobs can stop.
        launch { remove(product) }
    }

    private suspend fun remove(product: ProductItem) {
        // shoppingState is read when the job runs, so a basket cleared in the meantime makes this
        // do nothing.
        val basket = shoppingState.getBasket() ?: return
        view?.onItemRemoved()
        when (val result = apiServiceShop.removeBasketItem(basket.id.toString(), product.ean, basket.storeId)) {
            is Result.Success -> {
                // A success with no body keeps the old basket, so the removed item still shows
                // until the next load.
                val updated = result.value ?: basket
                // shoppingState is written before the view, so onItemClick and startStoreSession
                // see the new basket.
                shoppingState.setBasket(updated)
                firebaseAnalyticsService.trackBasketEvent(BasketEvent.Removed(product))
                endLoading()
                view?.onBasketUpdated(updated, null)
                view?.updateAgeRestrictedBanner()
                view?.showBottomPopup()
            }
            is Result.Failure -> {
                firebaseAnalyticsService.trackBasketEvent(BasketEvent.RemovedUnsuccessfully(product.ean))
                endLoading()
                showError(result.error)
            }
        }
    }

    /**
     * The barcode scanned to delete a scan_to_delete item: it must be the item's own.
     */
    override suspend fun removeItem(lineNumber: String, product: ProductItem): Any? {
        // The match is an exact string match: a code that differs in any character, leading zeros
        // included, counts as a wrong scan and is logged under the scanned code.
        if (lineNumber == product.ean) {
            remove(product)
        } else {
            firebaseAnalyticsService.trackBasketEvent(BasketEvent.RemovedUnsuccessfully(lineNumber))
            view?.onError()
        }
        return Unit
    }

    /**
     * Afterwards a late result finds view null and is dropped; attachView or onViewResume must run
     * before the screen works again.
     */
    override fun cancelJobs() {
        jobs.forEach { it.cancel() }
        jobs.clear()
        cameraService.stopScanning()
        view = null
    }

    override fun onPause() {
        // Only the camera stops; jobs and the view stay, so results still reach the paused screen.
        cameraService.stopScanning()
    }

    /**
     * Unlike attachView, this starts no nudge collector; it reattaches the camera and has the
     * screen refresh.
     */
    override fun onViewResume(view: BasketView2) {
        this.view = view
        view.setCameraService(cameraService)
        view.onRefresh()
    }

    override fun onBackPressed() {
        view?.resetBasketVisibility()
    }

    override fun onSkip() {
        // The clear, the reset and the move home run in one job, so a cancelJobs before it ends
        // skips whatever is left.
        launch {
            shoppingManager.clearBasket()
            interactionsEngine.reset()
            view?.updateAgeRestrictedBanner()
            navigationService.navigateToHome()
        }
    }

    override fun startStoreSession() {
        val basket = shoppingState.getBasket()
        // A missing or empty basket never leaves for checkout, and the tap is dropped without a
        // message.
        if (basket == null || basket.productItems.isEmpty()) return
        when (shoppingState.getPaymentMethod()) {
            // Only Till goes to the till; every other method, including any added later, opens
            // mobile pay.
            CheckoutPaymentState.PaymentMethod.Till -> navigationService.navigateToTill()
            else -> navigationService.navigateToMobilePay()
        }
    }

    override fun onShowBasket() {
        view?.onHidden()
    }

    override fun onDismiss() {
        activityBus.clearCurrentFragment()
    }

    override fun onLoadingFinished(state: Boolean) {
        // After the "added" popup the scanner reopens when the customer scans several in a row.
        if (state) {
            view?.restartScannerIfListening()
        } else {
            // false resets the basket view instead of reopening the scanner.
            view?.resetBasketVisibility()
        }
    }

    // region ScanCallbacks

    override suspend fun notifyItemRestricted(productItem: ProductItem) {
        // An empty image URL is sent as the literal MISSING.
        navigationService.openRestrictedItem(
            productItem.name,
            productItem.quantity.toString(),
            productItem.imageURL.ifEmpty { "MISSING" }
        )
    }

    override suspend fun handleRestrictedItem(paymentMethod: CheckoutPaymentState.PaymentMethod) {
        // Always reports one item, flagged true, to the screen.
        view?.onItemAdded(1, true)
    }

    override suspend fun notifyAgeRestricted() {
        view?.updateAgeRestrictedBanner()
    }

    override suspend fun notifyAddItemUi() {
        // The answer held no new line: the basket is read again to show what the back end holds.
        view?.onRefresh()
    }

    // endregion
}
