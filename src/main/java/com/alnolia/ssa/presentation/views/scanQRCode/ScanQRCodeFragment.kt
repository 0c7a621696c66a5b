/*
 * Shows a camera preview for QR scanning and leaves the scanning work to an injected presenter.
 * Starting the camera always goes through the camera permission request that navigateBack
 * launches. When permission is granted, onCameraPermissionResult starts the scanner on the
 * binding's preview and records whether it started. onPause stops scanning, and onResume requests
 * the camera again only if the scanner had been running, so a pause and resume restarts it.
 * restoreState takes effect only if it is called before onResume, and the presenter stays attached
 * from onViewCreated until after the view is destroyed.
 */
package com.alnolia.ssa.presentation.views.scanQRCode

import android.Manifest
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import android.view.View
import androidx.navigation.fragment.navArgs
import app.base.BasketScreenCallbacks
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.alnolia.ssa.R
import com.alnolia.ssa.databinding.FragmentScanQrcodeBinding
import com.alnolia.ssa.presentation.views.shared.CameraSourcePreview
import javax.inject.Inject
import app.qrcode.ScanQRCodePresenter
import app.qrcode.ScanQRCodeView
import app.qrcode.ScanQRCodeViewModel

open class ScanQRCodeFragment :
    ViewBindingFragment<FragmentScanQrcodeBinding>(FragmentScanQrcodeBinding::inflate),
    ScanQRCodeView,
    BasketScreenCallbacks {

    @Inject
    lateinit var presenter: ScanQRCodePresenter

    /**
     * These are the navigation arguments; their fromCheckout flag sets the label text and the
     * result of hasPendingCheckout.
     */
    private val viewModel by navArgs<ScanQRCodeViewModel>()

    /**
     * This is false until startScanner returns true or restoreState sets it.
     */
    private var scannerRunning = false
    /**
     * Set through restoreState; when true, onResume tells the presenter the user came back from
     * checkout.
     */
    private var movedToCheckout = false

    /**
     * Because this is a property initializer, the launcher is registered while the fragment is
     * constructed, which the Activity Result API requires before the fragment is created.
     */
    private val cameraRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        onCameraPermissionResult(it)
    }

    override fun inject() {
        viewInjector?.inject(this)
    }

    fun requiresCamera() = true

    /**
     * The returnParams argument is ignored, and the only effect is a new camera permission request
     * through navigateBack.
     */
    fun onReturnParams(returnParams: HashMap<*, *>) = this.navigateBack()

    override fun getStatusBarStyle() = StatusBarStyle.White

    /**
     * This returns true only while the fragment is resumed.
     */
    fun handleBackPress(): Boolean = isResumed

    override fun hasPendingCheckout(): Boolean = viewModel.fromCheckout

    override fun onCameraPermissionResult(permissionGranted: Boolean) {
        if (permissionGranted) {
            // The result is kept so that onResume can ask for the camera again, and only when the
            // scanner was running before.
            scannerRunning = presenter.startScanner(binding.cameraPreview)
        }
    }

    /**
     * Scanning is stopped and the camera made inactive before super.onDestroyView runs; the presenter is
     * detached last.
     */
    override fun onDestroyView() {
        stopScanning()
        scannerView.setKeepScreenOn(false)
        super.onDestroyView()
        presenter.detachView()
    }

    override fun navigateBack() {
        // The answer comes back through the cameraRequest callback into onCameraPermissionResult.
        cameraRequest.launch(Manifest.permission.CAMERA)
    }

    fun stopScanning() {
        presenter.stopScanning()
    }

    override fun onPause() {
        super.onPause()
        stopScanning()
    }

    override fun onResume() {
        super.onResume()

        // the scanner was running before, so ask for the camera again
        if (scannerRunning) {
            navigateBack()
        }

        if (movedToCheckout) {
            presenter.onReturnedFromCheckout()
        }
    }

    fun restoreState(scannerWasRunning: Boolean, movedToCheckout: Boolean) {
        this.scannerRunning = scannerWasRunning
        this.movedToCheckout = movedToCheckout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is destroyed
        // and back presses stop reaching the presenter.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { presenter.closeScanner() }

        if(hasPendingCheckout()) {
            binding.label.text = getString(R.string.qr_code_you_re_coming_to_checkout)
        }

        with(binding.cameraPreview) {
            allowResizeChilds = false
            // The preview is sized from its current width and height at the moment the view is
            // created.
            setPortraitSize(width, height)
        }
        // Tapping the image closes the scanner, the same as a back press.
        binding.image.setOnClickListener { presenter.closeScanner() }
    }
}
