/*
 * A single call puts the guide into its loading state.
 */
package app.qrcode

/**
 * The QR code guide screen; while a shop is being set up its content gives way to the loading
 * state.
 */
interface QRCodeGuideView {
    fun showLoading()
}
