package app.qrcode

import android.content.Context
import app.api.ShoppingEvent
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
 * code is refused and scanning goes on.
 */
class ScanQRCodePresenterImpl(context: Context) : BaseComponent(context), ScanQRCodePresenter, ProductLookup {
    @Inject
    lateinit var cameraService: CameraScanner
    @Inject
    lateinit var shoppingState: CheckoutPaymentState
    @Inject
    lateinit var vibrationService: ActionListener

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

    override fun startScanner(preview: CameraSourcePreview): Boolean =
        cameraService.startScanning(preview, arrayOf(BarcodeFormat.QRCode), this)

    override fun stopScanning() {
        cameraService.stopScanning()
    }

    override suspend fun lookupProduct(barcode: String) {
        val qrCode = StartShopQRCode.parse(barcode)
        if (qrCode == null) {
            vibrationService.onCancel()
            analyticsService.trackShoppingEvent(ShoppingEvent.StartShopQRCodeFailed)
            activityBus.showMessage(R.string.should_not_scan_qr_code)
            return
        }
        stopScanning()
        vibrationService.onConfirm()
        analyticsService.trackShoppingEvent(ShoppingEvent.StartShopQRCodeScanned)
        shoppingState.setTransactionId(qrCode.getStoreId())
        navigationService.openStartShopping()
    }

    override fun closeScanner() {
        stopScanning()
        analyticsService.trackShoppingEvent(ShoppingEvent.StartShopQRCodeScannerBack)
        navigationService.navigateBack()
    }

    override fun onReturnedFromCheckout() {
        navigationService.navigateBack()
    }
}
