package app.scan

/**
 * The card scan screen, as its presenter drives it.
 */
interface ScanNectarView {
    /** The camera was stopped: the next start waits for the preview again. */
    fun onCameraServiceStopped()
}
