/*
 * Attach and detach frame the scanner's start, stop and close calls, plus one call for returning
 * from checkout.
 */
package app.qrcode

import com.alnolia.ssa.presentation.views.shared.CameraSourcePreview

/**
 * Presenter of the start-shop QR scanner.
 */
interface ScanQRCodePresenter {
    fun attachView(view: ScanQRCodeView)
    fun detachView()
    fun startScanner(preview: CameraSourcePreview): Boolean
    fun stopScanning()
    fun closeScanner()
    fun onReturnedFromCheckout()
}
