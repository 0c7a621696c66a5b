package app.cantfindqrcode

/**
 * The help screen for a QR code that can't be found.
 */
interface CantFindTillQRCodeView
