/*
 * Runs a shopping session against the shop API and keeps the current store and basket in the
 * shared CheckoutPaymentState, which the later calls read back their store and basket ids from.
 * startShopping chooses the route. It can detour to the hybrid screen, check Google Pay
 * eligibility or go straight to basket creation, and these steps run in coroutines on the main
 * dispatcher whose jobs cancel stops. The suspend ShoppingManager methods call the API and swap
 * the stored basket for the returned one. addProductToBasket also picks a rules object by payment
 * method to decide whether a newly found item stays or is taken back out.
 */
package app.basket.items

import com.alnolia.ssa.R
import app.api.AnalyticsService
import app.api.AnalyticsTracker
import app.api.AppsFlyerAnalyticsService
import app.api.AuthService
import app.api.BasketEvent
import app.api.ConnectivityService
import app.api.ErrorLoggerService
import app.api.GooglePayEligibility
import app.api.NetworkType
import app.api.ShopApiService
import app.api.ShoppingEvent
import app.checkout.CheckoutPaymentState
import app.config.NectarStorePreferences
import app.config.SecureStorageProvider
import app.config.UserDataProvider
import app.formatting.ItemTextFormatter
import app.navigation.HomeView
import app.navigation.ScannerView
import app.result.Result
import app.screen.InteractionsCallback
import com.alnolia.ssa.domain.models.Basket
import com.alnolia.ssa.domain.models.BasketStatus
import com.alnolia.ssa.domain.models.DataError
import com.alnolia.ssa.domain.models.ProductItem
import com.alnolia.ssa.domain.models.StoreData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Orchestrates the shopping flow — creating baskets, tracking analytics, checking payment
 * eligibility, and managing basket operations during shopping.
 *
 * [startShopping] is called when the user starts a shopping session. It:
 * 1. Records the selected store.
 * 2. For MobilePay stores without till pay: checks whether the user has a valid Google Pay card.
 * 3. Calls the API to create a basket for the store.
 * 4. On success: stores the basket and, when it is payment-ready, sets
 *    [CheckoutPaymentState.loading] = true and navigates to [HomeView.showMenu].
 * 5. On eligibility failure or basket error: navigates or reports accordingly.
 *
 * [addProductToBasket]:
 * 1. Adds the item on the API via [ShopApiService.addBasketItem].
 * 2. Diffs the stored basket against the returned one to find the newly added [ProductItem].
 * 3. Tracks [BasketEvent.AddedBySelection] when the barcode prefix matches the product SKU, and
 *    [BasketEvent.AddedSuccessfully] when the item is accepted without a further scan.
 * 4. Tracks AppsFlyer [AppsFlyerAnalyticsService.trackProductAdded].
 */
class ShoppingService(
    private val shoppingState: CheckoutPaymentState,
    private val apiServiceShop: ShopApiService,
    private val analyticsService: AnalyticsService,
    private val newRelicAnalyticsService: AnalyticsTracker,
    private val appsFlyerAnalyticsService: AppsFlyerAnalyticsService,
    private val activityBus: ScannerView,
    private val googlePayAuthorisationService: AuthService,
    private val navigationService: HomeView,
    private val secureStorageProvider: SecureStorageProvider,
    private val userDataProvider: UserDataProvider,
    private val connectivityService: ConnectivityService,
    private val errorLoggerService: ErrorLoggerService,
    private val nectarPrefs: NectarStorePreferences,
) : ShoppingManager {

    /**
     * Reassigned on each eligibility check, so cancel reaches only the most recently launched
     * check.
     */
    private var googlePayJob: Job? = null
    private var basketJob: Job? = null
    private var pendingJob: Job? = null
    /**
     * Null until startShopping first runs. Until then, createBasket skips the ready notification.
     */
    private var interactionsCallback: InteractionsCallback? = null

    /**
     * Starts the shopping session. Resolves the storeData, checks payment eligibility, and
     * creates a basket.
     *
     * @param startShoppingCallback notified when the shopping flow starts and on errors
     * @param interactionsReadyCallback called after the basket is created
     */
    override fun startShopping(
        store: StoreData,
        startShoppingCallback: ErrorHandler,
        interactionsReadyCallback: InteractionsCallback,
    ) {
        // Set before the closed-store return, so even a session that never starts replaces the
        // previous callback.
        interactionsCallback = interactionsReadyCallback

        // Returns before setStoreData, so shoppingState keeps the previous store and no progress
        // is shown.
        if (store.mobileClosed) {
            navigationService.showStoreClosed(store.storeID, store.storeName, store.hasLaunched)
            return
        }

        // Reads the previously stored store before setStoreData overwrites it. With no stored
        // store, null differs from "qr_code" and nothing is tracked. Null ids are formatted as
        // empty strings.
        if (shoppingState.getStoreData()?.confirmLocationType == "qr_code") {
            val availableStoreId = store.storeID.orEmpty()
            val currentStoreId = shoppingState.getStoreData()?.storeID.orEmpty()
            newRelicAnalyticsService.trackStoreChanged(
                newStoreId = ItemTextFormatter.format(availableStoreId),
                oldStoreId = ItemTextFormatter.format(currentStoreId),
            )
        }

        shoppingState.setStoreData(store)
        // Reads the id back from shoppingState after the set, so the preference follows the newly
        // stored store.
        nectarPrefs.setStoreId(shoppingState.getStoreId())

        // The detour needs all three conditions. The pending flag is cleared first, so the next
        // startShopping for this store goes on to startShoppingFlow, and this path shows no
        // progress.
        if (store.hybrid && userDataProvider.isHybridPending() && connectivityService.getNetworkType() == NetworkType.Mobile) {
            userDataProvider.setHybridPending(false)
            navigationService.showNectarScreen()
        } else {
            startShoppingFlow(store, startShoppingCallback)
        }
    }

    private fun startShoppingFlow(data: StoreData, callback: ErrorHandler) {
        callback.showProgress()

        // Till pay is tested first because such stores also have mobilePay true. For example,
        // mobilePay true with tillPay true creates the basket directly, mobilePay true with
        // tillPay null or false checks eligibility, and mobilePay false creates the basket
        // whatever tillPay holds.
        when {
            isTillPayEnabled(data) -> createBasket(data, callback)
            data.mobilePay -> checkGooglePayEligibility(data, callback)
            else -> createBasket(data, callback)
        }
    }

    /**
     * tillPay is nullable, and comparing it with true treats null as false.
     */
    private fun isTillPayEnabled(data: StoreData): Boolean =
        data.mobilePay && data.tillPay == true

    /**
     * Called only for a newly created basket, so reopening an existing basket records no start.
     * Mobile-pay stores record two events.
     */
    private fun trackStoreAnalytics(data: StoreData) {
        analyticsService.trackShoppingEvent(ShoppingEvent.ShopStartedSuccessful)
        if (data.mobilePay) {
            analyticsService.trackShoppingEvent(ShoppingEvent.MobileShopStartedSuccessful)
        }
    }

    private fun checkGooglePayEligibility(data: StoreData, callback: ErrorHandler) {
        // Launched on the main dispatcher, so the callback, navigation and alerts below run on the
        // main thread.
        googlePayJob = CoroutineScope(Dispatchers.Main).launch {
            val eligibility = googlePayAuthorisationService.checkEligibility()
            // Only the two failure branches hide the progress here. OK passes the same callback on
            // to createBasket.
            when (eligibility) {
                GooglePayEligibility.ValidCardNotFound -> {
                    callback.hideProgress()
                    navigationService.showTrolley()
                }
                GooglePayEligibility.UnknownError -> {
                    callback.hideProgress()
                    activityBus.showErrorAlertRes(R.id.text_failure_text)
                    errorLoggerService.logWarning(callback.tag, "Unknown error checking Google Pay eligibility.")
                }
                GooglePayEligibility.OK -> createBasket(data, callback)
            }
        }
    }

    private fun createBasket(data: StoreData, callback: ErrorHandler) {
        basketJob = CoroutineScope(Dispatchers.Main).launch {
            // On success the value carries both the basket and whether the call created it rather
            // than finding an existing one.
            when (val result = apiServiceShop.fetchBasketForStore(data)) {
                is Result.Success -> {
                    val basket = result.value.basket
                    val wasCreated = result.value.wasCreated
                    // The basket id is written to secure storage under a fixed key before the
                    // state is updated.
                    secureStorageProvider.setString("E2E_BASKET_ID", basket.id.toString())
                    shoppingState.setBasket(basket)
                    activityBus.setKeepScreenOn(true)
                    navigationService.showSplash()
                    // Rescan or restriction checks take precedence over PaymentReady. For example,
                    // a PaymentReady basket that needs a rescan goes to coupons and loading stays
                    // unset. With neither condition, only the splash is shown.
                    if (basket.isRescanRequired() || basket.isRestrictionsCheckRequired()) {
                        navigationService.showCoupons()
                    } else if (basket.status == BasketStatus.PaymentReady) {
                        shoppingState.setLoading(true)
                        navigationService.showMenu()
                    }
                    if (wasCreated) {
                        trackStoreAnalytics(data)
                    }
                    // The flag is nullable: true shows the success alert, false the error alert,
                    // and null shows no alert.
                    if (basket.colleagueDiscountApplied == true) {
                        activityBus.showSuccessAlertRes(R.id.text_success)
                    } else if (basket.colleagueDiscountApplied == false) {
                        activityBus.showErrorAlertRes(R.id.text_colleague_discount_not_applied)
                    }
                    // Runs after navigation and alerts. The failure branch reports through onError
                    // and never calls it.
                    interactionsCallback?.onInteractionsReady()
                }
                is Result.Failure -> callback.onError(result.error)
            }
        }
    }

    /**
     * Jobs that never started are null and skipped. Cancelling a finished job has no effect.
     */
    override fun cancel() {
        googlePayJob?.cancel()
        basketJob?.cancel()
        pendingJob?.cancel()
    }

    // region ShoppingManager

    override suspend fun fetchBasket(storeId: String, basketPolling: Int): Result<Basket> {
        val basketId = shoppingState.getBasketId()
        // The basket is fetched by its store and id; the stored basket is replaced only when the
        // call succeeds.
        return when (val result = apiServiceShop.fetchBasketByRef(storeId, basketId)) {
            is Result.Success -> {
                // A success without a basket is reported as NoData and leaves the stored basket
                // untouched.
                val basket = result.value ?: return Result.failure(DataError.NoData)
                shoppingState.setBasket(basket)
                Result.success(basket)
            }
            is Result.Failure -> Result.failure(result.error)
        }
    }

    /**
     * The delete result is ignored, so the preference and state are reset even when the API call
     * fails. deleteBasket resets only on success.
     */
    override suspend fun clearBasket() {
        apiServiceShop.deleteBasket(shoppingState.getStoreId(), shoppingState.getBasketId())
        nectarPrefs.resetStoreId()
        shoppingState.setBasket(null)
    }

    override suspend fun deleteBasket(): Result<Unit> {
        val storeId = shoppingState.getStoreId()
        val basketId = shoppingState.getBasketId()
        return when (val result = apiServiceShop.deleteBasket(storeId, basketId)) {
            is Result.Success -> {
                nectarPrefs.resetStoreId()
                shoppingState.setBasket(null)
                Result.success(Unit)
            }
            is Result.Failure -> Result.failure(result.error)
        }
    }

    /**
     * With no stored basket this returns success without calling the API. Otherwise it sends
     * removeBasketItem for the code, stores the returned basket and tracks a Removed event.
     */
    override suspend fun notifyProductAdded(ean: String, product: ProductItem): Result<Unit> {
        val basket = shoppingState.getBasket() ?: return Result.success(Unit)
        return when (val result = apiServiceShop.removeBasketItem(basket.id.toString(), ean, basket.storeId)) {
            is Result.Success -> {
                shoppingState.setBasket(result.value)
                analyticsService.trackBasketEvent(BasketEvent.Removed(product))
                Result.success(Unit)
            }
            is Result.Failure -> Result.failure(result.error)
        }
    }

    // Reads the leading SKU digits of a 15- or 16-character barcode.
    private fun parseBasketId(ean: String): Long? = when (ean.length) {
        // Non-digit prefixes give null, and any other length gives null too. A 15-character code
        // yields its first 8 characters, a 16-character code its first 9.
        15 -> ean.substring(0, 8).toLongOrNull()
        16 -> ean.substring(0, 9).toLongOrNull()
        else -> null
    }

    private fun matchesSku(ean: String, product: ProductItem): Boolean {
        val basket = parseBasketId(ean) ?: return false
        val sku = product.sku.toLongOrNull() ?: return false
        // Comparing as numbers ignores leading zeros. A 16-character code starting "012345678"
        // gives 12345678, which matches SKU "12345678".
        return basket == sku
    }

    override suspend fun addProductToBasket(ean: String, barcodeFormatProvider: ScanCallbacks): Result<ProductItemAndBasket> {
        val basketId = shoppingState.getBasketId()
        val storeId = shoppingState.getStoreId()
        // Holds the basket the API returned after the add. A null value or a failure returns
        // early, with the stored basket unchanged.
        val oldBasket = when (val result = apiServiceShop.addBasketItem(basketId, ean, storeId)) {
            is Result.Success -> result.value ?: return Result.failure(DataError.NoData)
            is Result.Failure -> return Result.failure(result.error)
        }
        // The when covers all three payment methods, and each rules object is built fresh on every
        // call with the scan callbacks.
        val addItemRules: AddItemRules = when (shoppingState.getPaymentMethod()) {
            CheckoutPaymentState.PaymentMethod.MobilePay ->
                MobilePayAddItemRules(barcodeFormatProvider)
            CheckoutPaymentState.PaymentMethod.Till ->
                ItemRestrictionHandler(barcodeFormatProvider)
            CheckoutPaymentState.PaymentMethod.MobilePayAndTillStore ->
                AddItemRestrictionPolicy(barcodeFormatProvider)
        }
        // The diff has to run before setBasket below. After that the stored basket equals the
        // returned one and no new item could be found. An empty Basket stands in when none is
        // stored.
        val product = oldBasket.compareToBasket(shoppingState.getBasket() ?: Basket())
        shoppingState.setBasket(oldBasket)
        return if (product != null) {
            // Tracked before the rules decide, so it is recorded even when the item is later taken
            // back out.
            if (matchesSku(ean, product)) {
                analyticsService.trackBasketEvent(BasketEvent.AddedBySelection(ean))
            }
            // Attached to the new rules object before any of its checks run.
            addItemRules.attachAnalytics(analyticsService)
            val nonRestrictableOrDisabled = !addItemRules.canAddItem(
                product,
                oldBasket.tillRestricted,
                oldBasket.restrictionsEnabled,
            )
            // This branch needs both conditions: canAddItem returned false and the rules ask for
            // confirmation. The item is then taken back out through removeBasketItem. The result
            // carries a null product and the updated basket, and the added-successfully and
            // AppsFlyer events are not tracked.
            if (nonRestrictableOrDisabled && addItemRules.requiresConfirmation(oldBasket, product)) {
                // The removal uses the returned basket's id and store rather than the ids read
                // from state. A failure here returns early, leaving the basket stored above, item
                // included.
                val updatedBasket = when (val result = apiServiceShop.removeBasketItem(oldBasket.id.toString(), ean, oldBasket.storeId)) {
                    is Result.Success -> result.value ?: return Result.failure(DataError.NoData)
                    is Result.Failure -> return Result.failure(result.error)
                }
                shoppingState.setBasket(updatedBasket)
                // Reached only after the removal succeeded and its basket was stored.
                addItemRules.handleAgeRestricted(product)
                Result.success(ProductItemAndBasket(null, updatedBasket))
            } else {
                // Covers both cases where the item stays: canAddItem returned true, or no
                // confirmation is required.
                addItemRules.handleItemRestriction(product, shoppingState.getPaymentMethod())
                analyticsService.trackBasketEvent(BasketEvent.AddedSuccessfully(product))
                appsFlyerAnalyticsService.trackProductAdded()
                Result.success(ProductItemAndBasket(product, oldBasket))
            }
        } else {
            // No new item was found in the diff, so no basket events are tracked. The result keeps
            // the returned basket with a null product.
            addItemRules.runAddItemCallback()
            Result.success(ProductItemAndBasket(null, oldBasket))
        }
    }

    // endregion
}
