package app.qrcode

/**
 * The start-shop QR scanner screen.
 */
interface ScanQRCodeView
