/*
 * Three checkout QR events whose toString labels differ from their object names, e.g. QrCodeBegin
 * prints CheckoutQrCodeBegin.
 */
package app.api

sealed class CheckoutQrEvent {
    data object PaymentSuccessful : CheckoutQrEvent() {
        override fun toString() = "PaymentSuccessful"
    }
    data object QrCodeBegin : CheckoutQrEvent() {
        override fun toString() = "CheckoutQrCodeBegin"
    }
    data object QrCodeEnd : CheckoutQrEvent() {
        override fun toString() = "CheckoutQrCodeEnd"
    }
}
