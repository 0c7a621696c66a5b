/*
 * Start-shop events: the QR-code scan and its outcome, the guide and scanner back taps, not being
 * in store, success for the two kinds of shop, and the network, API and WiFi login failures. All
 * are payload-free singletons.
 */
package app.api

/**
 * Sealed, so a when over start-shop events stays exhaustive.
 */
sealed class ShoppingEvent {
    data object StartShop : ShoppingEvent()
    data object StartShopQRCodeScanned : ShoppingEvent()
    data object StartShopQRCodeSuccessful : ShoppingEvent()
    data object StartShopQRCodeFailed : ShoppingEvent()
    data object StartShopQRCodeGuideBack : ShoppingEvent()
    data object StartShopQRCodeScannerBack : ShoppingEvent()
    data object StartShopQRCodeNotFound : ShoppingEvent()
    data object StartShopNotInStore : ShoppingEvent()
    data object ShopStartedSuccessful : ShoppingEvent()
    data object MobileShopStartedSuccessful : ShoppingEvent()
    data object NotInStoreToStoreList : ShoppingEvent()
    data object StartShopNoInternetConnection : ShoppingEvent()
    data object StartShopApiError : ShoppingEvent()
    data object StartShopWifiLoginError : ShoppingEvent()
}
