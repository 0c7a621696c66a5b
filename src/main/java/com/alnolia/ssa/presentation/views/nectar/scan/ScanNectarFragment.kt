/*
 * Hosts a barcode camera preview and has the presenter start scanning from one of two triggers.
 * One is a handler post after camera permission is granted. The other is a runnable delayed by 200
 * ms from onStart when cameraReady is false. onStop removes that pending runnable, stops scanning
 * and cancels the presenter job, so the start sequence repeats each time the screen becomes
 * visible.
 */
package com.alnolia.ssa.presentation.views.nectar.scan

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.base.BasketScreenCallbacks
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.alnolia.ssa.databinding.FragmentScanNectarBinding
import javax.inject.Inject
import app.scan.ScanNectarContract as ScanNectarPresenter
import app.scan.ScanNectarView

class ScanNectarFragment : ViewBindingFragment<FragmentScanNectarBinding>(FragmentScanNectarBinding::inflate), ScanNectarView, BasketScreenCallbacks {

    @Inject lateinit var presenter: ScanNectarPresenter
    @Inject lateinit var appContext: Context
    @Inject lateinit var handler: Handler

    /**
     * When true, onStart hands the preview to the presenter right away instead of scheduling the
     * delayed start. onCameraServiceStopped resets it to false.
     */
    private var cameraReady: Boolean = false

    /**
     * Kept in a field so onStop can pass this same instance to removeCallbacks.
     */
    private val startScannerRunnable = Runnable { startScannerAfterDelay() }

    override fun getStatusBarStyle() = StatusBarStyle.White

    override fun inject() {
        viewInjector?.inject(this)
    }

    override fun onCameraPermissionResult(permissionGranted: Boolean) {
        if (permissionGranted) {
            // Posted rather than run inline, so the start happens on the handler's looper after
            // this callback returns. A denied permission does nothing here.
            handler.post { startScannerOnPermission() }
        }
    }

    override fun onCameraServiceStopped() {
        cameraReady = false
        presenter.stopScanning()
    }

    override fun onStart() {
        super.onStart()
        if (cameraReady) {
            presenter.onPreviewReady(binding.componentBasketRemoveProductBarcodePreview)
        } else {
            // The delay is 200 milliseconds. If onStop comes within that time, removeCallbacks
            // drops the runnable before it can run.
            handler.postDelayed(startScannerRunnable, 200L)
        }
    }

    override fun onStop() {
        // Removing the pending start first keeps a queued runnable from reopening the camera after
        // the screen stops.
        handler.removeCallbacks(startScannerRunnable)
        // The camera is stopped and the presenter job cancelled while the screen is hidden;
        // onStart starts them again.
        presenter.stopScanning()
        presenter.cancelJob()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        binding.componentBasketRemoveProductBarcodePreview.allowResizeChilds = false
        binding.componentBasketRemoveProductBarcodePreview.setPortraitSize(
            binding.componentBasketRemoveProductBarcodePreview.width,
            binding.componentBasketRemoveProductBarcodePreview.height
        )
        with(binding) {
            button.setOnClickListener { presenter.onEnterManually() }
            // A tap on the container is reported to the presenter as a close.
            container.setOnClickListener { presenter.onCloseClicked() }
        }
    }

    private fun startScannerOnPermission() {
        // The card is reset before the preview is offered. If onPreviewReady returns false,
        // stopScanning is called.
        presenter.resetNectarCard()
        if (!presenter.onPreviewReady(binding.componentBasketRemoveProductBarcodePreview)) {
            presenter.stopScanning()
        }
    }

    private fun startScannerAfterDelay() {
        // Same steps as startScannerOnPermission. The only difference is the trigger: this one is
        // the delayed runnable from onStart.
        presenter.resetNectarCard()
        if (!presenter.onPreviewReady(binding.componentBasketRemoveProductBarcodePreview)) {
            presenter.stopScanning()
        }
    }
}
