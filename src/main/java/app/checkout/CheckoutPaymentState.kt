/*
 * Holds the mutable state of a checkout payment screen: store data, basket, receipt, payment
 * selection, scan result and display values, plus four optional event listeners. The payment
 * options to offer are derived from the store's mobile-pay and till-pay flags rather than stored.
 * Setting store data also resets the loading and tutorial flags. Each notify method forwards an
 * event to its listener if one is registered, and does nothing otherwise. A clear method drops
 * that listener, so later events for it are ignored.
 */
package app.checkout

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.alnolia.ssa.domain.database.Receipt
import com.alnolia.ssa.domain.models.Basket
import com.alnolia.ssa.domain.models.StoreData
import com.alnolia.ssa.domain.state.ConnectivityTipMedia
import com.alnolia.ssa.domain.state.TutorialOption

class CheckoutPaymentState {

    enum class ScanResult {
        Successful,
        PermissionDenied,
        ScannerFailure
    }

    enum class PaymentMethod {
        MobilePay,
        Till,
        MobilePayAndTillStore,
    }

    enum class SelectedPaymentType {
        TillPaySelected,
        MobilePaySelected,
    }

    private var storeData: StoreData? = null
    private var basket: Basket? = null
    private var loading: Boolean = false
    /**
     * Starts true and is forced back to true on every setStoreData call.
     */
    private var showTutorial: Boolean = true

    private var receipt: Receipt? = null
    /**
     * Only a non-null value can be passed to setSelectedType, so once set this cannot go back to
     * null.
     */
    private var selectedType: SelectedPaymentType? = null
    private var reference: String? = null
    private var transactionId: String? = null

    private var connectivityTipListener: ShoppingStateCallback? = null
    private var shoppingListDeleteAllListener: ShoppingStateListener? = null
    private var tutorialOptionListener: TutorialListener? = null
    private var scanItemTutorialListener: ReadyListener? = null

    private var displayText: String = ""
    private var items: List<Any?> = emptyList()
    /**
     * Reads Successful before any scan result has been recorded.
     */
    private var scanResult: ScanResult = ScanResult.Successful

    /**
     * The flags are checked in order: mobile pay without till pay, then both, then a fallback.
     * Examples: tillPay null with mobilePay true gives MobilePay. tillPay true with mobilePay true
     * gives MobilePayAndTillStore. tillPay true with mobilePay false gives Till. With no store
     * data, mobilePay is never true, so the result is Till.
     */
    fun getPaymentMethod(): PaymentMethod {
        // A missing till-pay flag counts as "no till pay"
        if ((storeData?.tillPay == null || storeData?.tillPay == false) && storeData?.mobilePay == true) {
            return PaymentMethod.MobilePay
        }

        if (storeData?.tillPay == true && storeData?.mobilePay == true) {
            return PaymentMethod.MobilePayAndTillStore
        }

        return PaymentMethod.Till
    }

    fun isLoading(): Boolean = loading
    fun isShowTutorial(): Boolean = showTutorial
    fun getConfirmLocationType(): String = storeData?.confirmLocationType ?: ""
    fun getBasket(): Basket? = basket
    /**
     * Without a basket this returns 0, and without store data getStoreId returns the string "0",
     * so callers get a value rather than null.
     */
    fun getBasketId(): Int = basket?.id ?: 0
    fun getStoreId(): String = storeData?.storeID ?: "0"
    fun getStoreName(): String = storeData?.storeName ?: ""
    fun getDisplayText(): String = displayText
    fun getItems(): List<Any?> = items
    fun getReceipt(): Receipt? = receipt
    /**
     * Returns 0.0 when no receipt has been set.
     */
    fun getReceiptTotal(): Double = receipt?.totalPaid ?: 0.0
    fun getScanResult(): ScanResult = scanResult
    fun getReference(): String? = reference
    fun getSelectedType(): SelectedPaymentType? = selectedType
    fun getStoreData(): StoreData? = storeData
    fun getTransactionId(): String? = transactionId

    fun setBasket(basket: Basket?) {
        this.basket = basket
    }

    fun setDisplayText(text: String) {
        this.displayText = text
    }

    fun setItems(items: List<Any?>) {
        this.items = items
    }

    fun setReceipt(receipt: Receipt?) {
        this.receipt = receipt
    }

    fun setScanResult(scanResult: ScanResult) {
        this.scanResult = scanResult
    }

    fun setReference(reference: String?) {
        this.reference = reference
    }

    fun setSelectedType(type: SelectedPaymentType) {
        this.selectedType = type
    }

    /**
     * Replacing the store data also clears loading and re-enables the tutorial. Code that sets
     * either flag must do so after this call, or the value is overwritten.
     */
    fun setStoreData(storeData: StoreData?) {
        this.storeData = storeData
        this.loading = false
        this.showTutorial = true
    }

    fun setTransactionId(id: String?) {
        this.transactionId = id
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setShowTutorial(showTutorial: Boolean) {
        this.showTutorial = showTutorial
    }

    fun setConnectivityTipListener(listener: ShoppingStateCallback) {
        connectivityTipListener = listener
    }

    fun setScanItemTutorialListener(listener: ReadyListener) {
        scanItemTutorialListener = listener
    }

    fun setShoppingListDeleteAllListener(listener: ShoppingStateListener) {
        shoppingListDeleteAllListener = listener
    }

    fun setTutorialOptionListener(listener: TutorialListener) {
        tutorialOptionListener = listener
    }

    /**
     * An exception thrown by the listener is caught and logged as its string form, so it never
     * reaches the caller.
     */
    fun notifyConnectivityTip(media: ConnectivityTipMedia) {
        try {
            connectivityTipListener?.onConnectivityTipMedia(media)
        } catch (exception: Exception) {
            LogInstrumentation.e("javaClass", exception.toString())
        }
    }

    fun notifyScanItemTutorial() {
        try {
            scanItemTutorialListener?.onReady()
        } catch (exception: Exception) {
            LogInstrumentation.e("ntScanItemTutorial", exception.toString())
        }
    }

    /**
     * The flag is passed through unchanged to the listener's onShoppingStateChanged.
     */
    fun notifyShoppingListDeleteAll(deleteAll: Boolean) {
        try {
            shoppingListDeleteAllListener?.onShoppingStateChanged(deleteAll)
        } catch (exception: Exception) {
            LogInstrumentation.e("ntShoppingListDeleteAll", exception.toString())
        }
    }

    fun notifyTutorialOptionSelected(tutorialOption: TutorialOption) {
        try {
            tutorialOptionListener?.onTutorialOptionSelected(tutorialOption)
        } catch (exception: Exception) {
            LogInstrumentation.e("ntTutorialOptionSlctd", exception.toString())
        }
    }

    /**
     * After clearing, notifyScanItemTutorial becomes a no-op until a new listener is set.
     */
    fun clearScanItemTutorialListener() {
        scanItemTutorialListener = null
    }

    fun clearShoppingListDeleteAllListener() {
        shoppingListDeleteAllListener = null
    }

    fun clearTutorialOptionListener() {
        tutorialOptionListener = null
    }

    fun clearConnectivityTipListener() {
        connectivityTipListener = null
    }
}
