/*
 * Single-method mapping from an array of BarcodeFormat values to one Int for the detector.
 */
package app.navigation

/**
 * Turns the requested barcode kinds into the detector's format mask.
 */
interface FormatPicker {
    fun pickFormat(barcodeTypes: Array<BarcodeFormat>): Int
}
