/*
 * Shows a camera preview that scans EAN barcodes and passes each code read to the basket data
 * source to fetch the matching item. A CameraScanner must be assigned to cameraService and a
 * source given through setListener before scanning does anything. Scanning stops when the basket
 * reports a change or when the view leaves the window.
 */
package com.alnolia.ssa.presentation.views.basket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.basket.BasketDataSource
import app.basket.BasketListener
import app.binding.CameraStatusBinding
import app.navigation.BarcodeFormat
import app.navigation.CameraScanner
import app.navigation.ProductLookup

class ComponentBasketRemoveProductBarcode @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
        BasketListener {

    var cameraService: CameraScanner? = null

    private var listener: BasketDataSource? = null

    val binding: CameraStatusBinding

    //region Init
    init {
        binding = CameraStatusBinding.inflate(LayoutInflater.from(context), this, true)
        // The size passed here is read during construction, before any layout pass has measured
        // the preview.
        binding.cameraPreview.allowResizeChilds = false
        binding.cameraPreview.setPortraitSize(binding.cameraPreview.width, binding.cameraPreview.height)
    }

    //endregion

    //region Barcode
    override fun startScanning() {
        // Without a cameraService this call does nothing; each barcode read is sent to fetchItem,
        // and is dropped if no listener is set.
        cameraService?.startScanning(
                binding.cameraPreview,
                arrayOf(BarcodeFormat.Ean),
            object : ProductLookup {
                override suspend fun lookupProduct(barcode: String) {
                    listener?.fetchItem(barcode)
                }
            },
        )
    }

    /**
     * Stops the camera as soon as the basket changes.
     */
    override fun onChanged() {
        cameraService?.stopScanning()
    }

    override fun onDetachedFromWindow() {
        // Stopping before the superclass detaches keeps the camera from running for a view no
        // longer on screen.
        cameraService?.stopScanning()
        super.onDetachedFromWindow()
    }
//endregion

    //region Listener
    override fun setListener(listener: BasketDataSource) {
        this.listener = listener
    }
    //endregion
}
