/*
 * Contract for camera barcode scanning: startScanning takes a preview that may be null, the
 * formats to read and the lookup that receives each value, and stopScanning is its counterpart.
 */
package app.navigation

import com.alnolia.ssa.presentation.views.shared.CameraSourcePreview

/**
 * Runs the camera into a preview and hands each barcode read to a ProductLookup.
 */
interface CameraScanner {
    /**
     * Returns whether a camera source was started.
     */
    fun startScanning(
        preview: CameraSourcePreview?,
        barcodeTypes: Array<BarcodeFormat>,
        cameraServiceCallback: ProductLookup
    ): Boolean

    fun stopScanning()
}
