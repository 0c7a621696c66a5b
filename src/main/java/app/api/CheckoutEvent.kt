/*
 * Only SendBasketAmountAtTill is a data class; the scan, help and back events are single data
 * object instances with no payload.
 */
package app.api

import com.alnolia.ssa.domain.models.Basket

/**
 * Till checkout events; sending the amount to the till carries the basket whose total is reported.
 */
sealed class CheckoutEvent {
    data class SendBasketAmountAtTill(val basket: Basket) : CheckoutEvent()
    data object ScanQRCodeAtTill : CheckoutEvent()
    data object ScanQRCodeAtTillHelp : CheckoutEvent()
    data object CheckoutBackButtonTapped : CheckoutEvent()
}
