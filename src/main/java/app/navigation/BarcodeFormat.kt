/*
 * Two scanner formats, passed as an array to CameraScanner.startScanning and
 * FormatPicker.pickFormat.
 */
package app.navigation

/**
 * Barcode kinds a scanner can be asked to read; FormatPicker turns them into detector formats.
 */
enum class BarcodeFormat {
    Ean,
    QRCode
}
