/*
 * Reports the shop start and the checkout and match QR-code checks with their store ids, a store
 * change as the new id then the old one, and free-form events through recordEvent.
 */
package app.api

/**
 * New Relic custom events for the QR-code store checks.
 */
interface AnalyticsTracker {
    fun start2()
    fun disable()
    fun trackStartShop(userId: String, storeId: String, qrCode: String)
    fun trackCheckoutQrCode(qrCode: String, qrCodeStoreId: String, storeId: String, customerBasketId: Int)
    fun trackMatchQrCode(storeId: String, qrCode: String)
    fun trackStoreChanged(newStoreId: String, oldStoreId: String)
    fun recordEvent(eventType: String, eventName: String)
}
