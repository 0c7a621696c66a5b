package com.alnolia.ssa.presentation.views.scanToExit

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import app.base.BasketScreenCallbacks
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.alnolia.ssa.databinding.FragmentScanToExitBinding
import com.alnolia.ssa.presentation.views.scanToExit.ScanToExitPresenterImpl.QrCodeFailure
import javax.inject.Inject

class ScanToExitFragment :
    ViewBindingFragment<FragmentScanToExitBinding>(FragmentScanToExitBinding::inflate),
    BasketScreenCallbacks {

    @Inject
    lateinit var presenter: ScanToExitView

    override fun inject() {
        viewInjector?.inject(this)
    }

    fun requiresCamera() = true

    override fun getStatusBarStyle() = StatusBarStyle.White

    override fun onCameraPermissionResult(permissionGranted: Boolean) {
        // A denied permission ends the scan with a PermissionDenied result instead of starting the
        // camera; the camera starts only once the preview is laid out (it takes the preview's size).
        if (!permissionGranted) presenter.showError(QrCodeFailure.Permission) else if (binding.cameraPreview.width != 0)
            presenter.isPreviewReady(binding.cameraPreview)
    }

    /**
     * Once the preview has its size, the camera starts if the permission is already granted;
     * otherwise the permission request made on resume reports the answer.
     */
    private fun startCameraWhenSized() {
        val granted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        if (granted) onCameraPermissionResult(true)
    }

    override fun onStop() {
        // The camera is stopped before super.onStop so it does not keep scanning on the way out.
        presenter.onScanCancelled()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the presenter its view reference; showError and onQrCodeScanned both go through
        // the presenter.
        presenter.showScanResult(this)
        // A tap on the image ends the scan as a reading failure, not as a cancel.
        binding.image.setOnClickListener { presenter.showError(QrCodeFailure.Reading) }

        with(binding.cameraPreview) {
            allowResizeChilds = false
            setPortraitSize(width, height)
        }
        binding.cameraPreview.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                //check on layout for the preview size
                if(binding.cameraPreview.width != 0 || binding.cameraPreview.height != 0){
                    // The listener removes itself so that later layout passes do not request the
                    // camera a second time.
                    binding.cameraPreview.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    startCameraWhenSized()
                }
            }
        })
    }
}
