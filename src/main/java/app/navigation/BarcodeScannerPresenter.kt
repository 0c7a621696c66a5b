/*
 * Scans barcodes from the camera and sends the one nearest the frame centre to a product lookup.
 * startScanning builds a detector limited to the formats the FormatPicker returns, registers this
 * class as its processor and attaches a camera source to the preview. Each frame then reaches
 * receiveDetections, where the stopped and detecting flags drop frames until scanning has started
 * and while a lookup is still running. stopScanning sets stopped again and releases the preview or
 * camera source.
 */
package app.navigation

import android.content.Context
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.alnolia.ssa.presentation.providers.CameraSourceFactoryProvider
import com.alnolia.ssa.presentation.views.shared.CameraSourcePreview
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BarcodeScannerPresenter(
    private val context: Context,
    private val barcodeFormatService: FormatPicker,
) : CameraScanner,
    Detector.Processor<Barcode> {

    private var cameraCallback: ProductLookup? = null
    private var cameraSource: CameraSource? = null
    private var preview: CameraSourcePreview? = null
    /**
     * True from the moment a frame is accepted until its lookup coroutine finishes, so at most one
     * lookup runs at a time.
     */
    private var detecting = false
    /**
     * Starts true, so frames are ignored until startScanning gets past setCameraSource without an
     * exception.
     */
    private var stopped = true

    private fun createDetector(barcodeTypes: Array<BarcodeFormat>): BarcodeDetector {
        // The requested formats are replaced by whatever the picker returns, and only those reach
        // the builder.
        val barcodeTypes = barcodeFormatService.pickFormat(barcodeTypes)

        // setProcessor(this) sends every frame's results to receiveDetections.
        return BarcodeDetector.Builder(context)
            .setBarcodeFormats(barcodeTypes)
            .build().also { barcodeDetector -> barcodeDetector.setProcessor(this) }
    }

    // Picks the barcode whose centre lies nearest the centre of the frame.
    private fun selectClosestBarcode(detections: Detector.Detections<Barcode>?): Barcode? {
        // A null or empty result yields null, which receiveDetections treats as nothing to look
        // up.
        if (detections == null || detections.detectedItems.size() == 0) return null
        var selectedBarcode: Barcode?

        val size = detections.detectedItems.size()
        // With one barcode no distance is computed.
        selectedBarcode = if (size == 1) {
            detections.detectedItems.valueAt(0)
        } else {
            val frameCenterX = (detections.frameMetadata.width / 2f)
            val frameCenterY = (detections.frameMetadata.height / 2f)
            var closestBarcode: Barcode? = null
            var smallestDistance = Float.MAX_VALUE
            for (i in 0 until size) {
                val candidate: Barcode? = detections.detectedItems.valueAt(i)
                // A barcode with no bounding box is placed at the frame's far corner (width,
                // height), so it is chosen only if nothing else is nearer. Example: in a 640x480
                // frame the centre is (320, 240); a box centred at (400, 300) gives distances -80
                // and -60, so 100.
                val xCenter = ((candidate?.boundingBox?.centerX()) ?: detections.frameMetadata.width).toFloat()
                val xDistance = (frameCenterX - xCenter)
                val yCenter = ((candidate?.boundingBox?.centerY()) ?: detections.frameMetadata.height).toFloat()
                val yDistance = (frameCenterY - yCenter)
                val distance = sqrt((xDistance * xDistance + yDistance * yDistance).toDouble()).toFloat()
                // Strict less-than, so on a tie the earlier index wins.
                if (distance < smallestDistance) {
                    closestBarcode = candidate
                    smallestDistance = distance
                }
            }
            closestBarcode
        }

        // The items are cleared only after the selection holds its own reference to the chosen
        // barcode.
        detections.detectedItems.clear()
        return selectedBarcode
    }

    override fun release() {
    }

    override fun receiveDetections(detectedBarcodes: Detector.Detections<Barcode>) {
        if (stopped || detecting) return
        detecting = true

        val closestBarcode = selectClosestBarcode(detectedBarcodes)
        if (closestBarcode == null) {
            // Clears the flag here because no coroutine will do it, and the next frame can then be
            // processed.
            detecting = false
            return
        }
        // The lookup runs on the main dispatcher, and the finally block clears detecting even if
        // it throws or is cancelled.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                cameraCallback?.lookupProduct(closestBarcode.rawValue!!)
            } finally {
                detecting = false
            }
        }
    }

    override fun startScanning(
        preview: CameraSourcePreview?,
        barcodeTypes: Array<BarcodeFormat>,
        cameraServiceCallback: ProductLookup
    ): Boolean {
        this.preview = preview
        this.cameraCallback = cameraServiceCallback
        val barcodeDetector: BarcodeDetector = createDetector(barcodeTypes)
        // Without a preview the camera source is asked for 0 x 0.
        val maxHeight: Int = this.preview?.height ?: 0
        val maxWidth: Int = this.preview?.width ?: 0
        val fps = 30.0f
        cameraSource =
            CameraSourceFactoryProvider.createCameraSource(
                context,
                barcodeDetector,
                maxWidth,
                maxHeight,
                fps,
                this
            )
        return try {
            this.preview?.let { preview ->
                preview.setCameraSource(cameraSource)
            }

            stopped = false
            // Returns true only when the factory produced a camera source.
            cameraSource != null
        } catch (e: Exception) {
            stopScanning()
            false
        }
    }

    override fun stopScanning() {
        // Repeated calls, or calls made before scanning started, do nothing.
        if (stopped) {
            return
        }
        stopped = true

        preview?.removeSurfaceView()

        // The preview is released off the main thread, and with it the camera source it holds (a
        // second release fails); a camera source without a preview is released on the calling thread.
        CoroutineScope(Dispatchers.IO).launch {
            preview?.release()
        }

        if (preview == null) cameraSource?.release()
        // Cleared so a later startScanning builds a fresh source.
        cameraSource = null
    }
}
