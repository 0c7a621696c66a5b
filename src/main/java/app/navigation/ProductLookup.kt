/*
 * A suspending callback, so the scanner must call it from a coroutine; CameraScanner.startScanning
 * takes one.
 */
package app.navigation

/**
 * Receives the raw value of each barcode the camera scanner reads.
 */
interface ProductLookup {
    suspend fun lookupProduct(barcode: String)
}
