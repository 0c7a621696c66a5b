/*
 * Lists the shop events as singleton objects for exhaustive when checks.
 */
package app.api

sealed class ShopEvent {
    data object RestrictionsRequired : ShopEvent()
    data object ScanMultipleBarcode : ShopEvent()
    data object CancelShop : ShopEvent()
}
