/*
 * Lets the scan screen start and stop camera scanning, reset the card read, close, switch to
 * manual entry and cancel pending background work.
 */
package app.scan

import com.alnolia.ssa.presentation.views.shared.CameraSourcePreview

/**
 * The card scanner's presenter (ScanNectarFragment2), as the scan screen drives it.
 */
interface ScanNectarContract {
    fun attachView(view: ScanNectarView)

    /** Starts scanning into the preview; false when no camera source started. */
    fun onPreviewReady(cameraSourcePreview: CameraSourcePreview): Boolean

    fun stopScanning()

    /** Accepts a new card again. */
    fun resetNectarCard()

    fun onCloseClicked()

    fun onEnterManually()

    fun cancelJob()
}
