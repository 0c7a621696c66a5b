/*
 * Runs the exit QR scan and writes its outcome into the shared CheckoutPaymentState, then ends the
 * scan through the navigation service. The fragment first registers itself through showScanResult.
 * It then hands over its sized preview through isPreviewReady, which stores the preview, hides
 * loading and starts detection for QR codes only. Both end paths, onQrCodeScanned and showError,
 * set a scan result and a reference and then call finishScan. onScanCancelled only stops the
 * camera and records nothing.
 */
package com.alnolia.ssa.presentation.views.scanToExit

import android.content.Context
import app.base.BaseComponent
import app.navigation.BarcodeFormat
import app.navigation.CameraScanner
import app.navigation.ProductLookup
import app.checkout.CheckoutPaymentState
import com.alnolia.ssa.presentation.views.shared.CameraSourcePreview
import javax.inject.Inject

class ScanToExitPresenterImpl(context: Context) : BaseComponent(context),
    ScanToExitView {


    @Inject
    lateinit var shoppingState: CheckoutPaymentState

    @Inject
    lateinit var cameraService: CameraScanner

    /**
     * This stays null until isPreviewReady stores the fragment's preview.
     */
    private var cameraPreview: CameraSourcePreview? = null

    lateinit var view: ScanToExitFragment

    enum class QrCodeFailure {
        Permission, Reading
    }

    override fun injectDependencies() = appComponent.inject(this)

    override fun showScanResult(view: ScanToExitFragment) {
        this.view = view
    }

    /**
     * Permission maps to PermissionDenied and Reading maps to ScannerFailure.
     */
    override fun showError(qrCodeFailure: QrCodeFailure) {
        when (qrCodeFailure) {
            QrCodeFailure.Permission -> shoppingState.setScanResult(CheckoutPaymentState.ScanResult.PermissionDenied)
            QrCodeFailure.Reading -> shoppingState.setScanResult(CheckoutPaymentState.ScanResult.ScannerFailure)
        }
        // The reference is cleared so that no value from an earlier scan stays with a failed
        // result.
        shoppingState.setReference(null)
        navigationService.finishScan()
    }

    override fun onScanCancelled() {
        cameraService.stopScanning()
    }

    fun onQrCodeScanned(qrCodeValue: String) {
        shoppingState.setScanResult(CheckoutPaymentState.ScanResult.Successful)
        // The decoded text is stored unchanged as the reference next to the Successful result.
        shoppingState.setReference(qrCodeValue)
        navigationService.finishScan()
    }

    override fun isPreviewReady(cameraSourcePreview: CameraSourcePreview): Boolean {
        cameraPreview = cameraSourcePreview
        activityBus.hideLoading()
        // If startScanning returns false, this is reported as a Reading failure, which ends the
        // scan.
        return if (startBarcodeDetection()) true else {
            showError(QrCodeFailure.Reading)
            false
        }
    }

    fun startBarcodeDetection(): Boolean = cameraService.startScanning(
        cameraPreview,
        arrayOf(BarcodeFormat.QRCode),
        object : ProductLookup {
            override suspend fun lookupProduct(barcode: String) {
                // The camera is stopped before the result is recorded and the scan finished.
                cameraService.stopScanning()
                onQrCodeScanned(barcode)
            }
        })
}
