/*
 * Sealed set of mobile pay events: receipt detail and transaction history screens shown, plus
 * shopping finished.
 */
package app.api

sealed class MobilePayEvent {
    data object DisplayedMobilePayReceiptDetail : MobilePayEvent()
    data object DisplayedMobilePayReceiptDetailInSupers : MobilePayEvent()
    data object DisplayedMobilePayTransactionHistory : MobilePayEvent()
    data object MobilePayShoppingDone : MobilePayEvent()
}
