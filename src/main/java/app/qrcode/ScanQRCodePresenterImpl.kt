/*
 * startScanner registers this presenter as the QR-code ProductLookup, so each decoded code arrives
 * in lookupProduct. There, the view's hasPendingCheckout picks the till flow or the start-shop
 * flow, and with no view attached the start-shop flow runs. An unreadable code only vibrates and
 * shows a message, leaving the scanner running. A readable code stops scanning before anything
 * else happens.
 */
package app.qrcode

import android.content.Context
import app.api.CheckoutEvent
import app.api.ShoppingEvent
import app.basket.items.BasketMoveResult
import app.basket.items.CheckoutService
import app.result.Result
import com.alnolia.ssa.domain.models.StoreData
import com.alnolia.ssa.presentation.models.CheckoutQRCode
import app.base.BaseComponent
import app.checkout.CheckoutPaymentState
import app.navigation.ActionListener
import app.navigation.BarcodeFormat
import app.navigation.CameraScanner
import app.navigation.ProductLookup
import com.alnolia.ssa.R
import com.alnolia.ssa.presentation.models.StartShopQRCode
import com.alnolia.ssa.presentation.views.shared.CameraSourcePreview
import javax.inject.Inject

/**
 * Reads the store's start-shop QR code: a valid code hands its store id to the start-shopping
 * screen (StoreSelectPresenter starts the shop from CheckoutPaymentState.transactionId); any other
 * code is refused and scanning goes on. Opened at checkout it reads the till's QR code instead and
 * moves the basket to that till (CheckoutService), or to a colleague check first.
 */
class ScanQRCodePresenterImpl(context: Context) : BaseComponent(context), ScanQRCodePresenter, ProductLookup {
    @Inject
    lateinit var cameraService: CameraScanner
    @Inject
    lateinit var shoppingState: CheckoutPaymentState
    @Inject
    lateinit var vibrationService: ActionListener
    @Inject
    lateinit var checkoutService: CheckoutService

    private var view: ScanQRCodeView? = null

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    override fun attachView(view: ScanQRCodeView) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    /**
     * Asks only for the QR code format and returns the camera service's answer unchanged.
     */
    override fun startScanner(preview: CameraSourcePreview): Boolean =
        cameraService.startScanning(preview, arrayOf(BarcodeFormat.QRCode), this)

    override fun stopScanning() {
        cameraService.stopScanning()
    }

    override suspend fun lookupProduct(barcode: String) {
        if (view?.hasPendingCheckout() == true) return checkoutAtTill(barcode)
        val qrCode = StartShopQRCode.parse(barcode)
        // Scanning is not stopped here, so the scanner keeps reading for the next code.
        if (qrCode == null) {
            vibrationService.onCancel()
            analyticsService.trackShoppingEvent(ShoppingEvent.StartShopQRCodeFailed)
            activityBus.showMessage(R.string.should_not_scan_qr_code)
            return
        }
        stopScanning()
        vibrationService.onConfirm()
        analyticsService.trackShoppingEvent(ShoppingEvent.StartShopQRCodeScanned)
        // The store id must be stored before openStartShopping.
        shoppingState.setTransactionId(qrCode.getStoreId())
        navigationService.openStartShopping()
    }

    /** The till's code: the basket goes to that till (posmovements), or a rescan comes first. */
    private suspend fun checkoutAtTill(barcode: String) {
        val qrCode = CheckoutQRCode.parse(barcode)
        // A bad till code gets the same vibration and message as a bad start-shop code, but no
        // failure analytics event.
        if (qrCode == null) {
            vibrationService.onCancel()
            activityBus.showMessage(R.string.should_not_scan_qr_code)
            return
        }
        stopScanning()
        vibrationService.onConfirm()
        // The cast is unchecked: saveStoreData's success value must be a BasketMoveResult, or
        // reading it throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        when (val result = checkoutService.saveStoreData(StoreData(storeID = qrCode.getStoreId()), qrCode.getPosId()) as Result<BasketMoveResult>) {
            is Result.Success -> when (val move = result.value) {
                is BasketMoveResult.MoveToPay -> {
                    // After the new basket amount is logged, the user gets a message and no
                    // navigation follows.
                    analyticsService.trackEvent(CheckoutEvent.SendBasketAmountAtTill(move.newBasket))
                    activityBus.showMessage(R.string.payment_pay_at_till_message)
                }
                is BasketMoveResult.MoveToRescan -> navigationService.navigateToColleagueCheck()
            }
            is Result.Failure -> {
                // The error is logged under this class's simple name. Scanning was already stopped
                // above, and the user sees the generic start-shop error.
                errorLoggerService.logError(javaClass.simpleName, result.error)
                activityBus.showMessage(R.string.start_shop_generic_error)
            }
        }
    }

    /**
     * Scanning is stopped before leaving, and the back press is logged.
     */
    override fun closeScanner() {
        stopScanning()
        analyticsService.trackShoppingEvent(ShoppingEvent.StartShopQRCodeScannerBack)
        navigationService.navigateBack()
    }

    /**
     * Only navigates back; it neither stops scanning nor logs an event.
     */
    override fun onReturnedFromCheckout() {
        navigationService.navigateBack()
    }
}
