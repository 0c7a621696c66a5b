package app.navigation

class BarcodeMaskProvider: FormatPicker {

    // Combines the scanner's format bit masks for the requested barcode types.
    override fun pickFormat(barcodeTypes: Array<BarcodeFormat>): Int {
            // An empty array or no matching type yields 0. Each type adds its mask at most once.
            var formats = 0
            if (barcodeTypes.contains(BarcodeFormat.Ean))
                formats += 609
            if (barcodeTypes.contains(BarcodeFormat.QRCode))
                formats += 256
            return formats
    }
}
