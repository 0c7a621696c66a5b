/*
 * The screen reports mode and first-time changes separately, then calls onGuideFinished with the
 * final shop mode.
 */
package app.qrcode

/**
 * Presenter of the QR code guide (QRCodeGuideFragment2): help when the code can't be found, the
 * colleague check, and leaving the guide.
 */
interface QRCodeGuideContract {
    fun bindView(view: QRCodeGuideView)
    fun onShopModeChanged(shopMode: Boolean)
    fun onFirstTimeChanged(showFirstTimeQRCode: Boolean)
    fun onGuideFinished(shopMode: Boolean)
}
