/*
 * Both fields are the ShoppingEvent objects themselves, so either name reports the same event.
 */
package app.api

/** The start-shop guide's actions, which are reported as the start-shop events of the same names. */
object ShoppingAction {
    val StartShopQRCodeNotFound = ShoppingEvent.StartShopQRCodeNotFound
    val StartShopQRCodeGuideBack = ShoppingEvent.StartShopQRCodeGuideBack
}
