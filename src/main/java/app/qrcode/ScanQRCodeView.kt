package app.qrcode

/**
 * The QR scanner screen: the store's start-shop code, or the till's code at checkout.
 */
interface ScanQRCodeView {
    /** Opened at checkout for the till's code (not the store's start-shop code). */
    fun hasPendingCheckout(): Boolean
}
