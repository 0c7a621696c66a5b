/*
 * Sends shop and QR-code analytics to New Relic as custom events. Each track method fills the
 * shared attributes map through chained with* calls, then recordEvent sends everything collected
 * under the given event type and name and clears the map. Attributes therefore never carry over
 * from one event to the next.
 */
package app.api

import android.content.Context
import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic

internal class NewRelicAnalytics(
    private val applicationContext: Context
) : AnalyticsTracker {

    /**
     * Set once start2 has started the agent, so repeated start2 calls do not start it again.
     */
    private var started = false
    /**
     * Holds the attributes for the next event only; setting a key twice before recordEvent keeps
     * the last value.
     */
    private var attributes = hashMapOf<String, String>()


    override fun start2() {
        if (!started) {

            NewRelic.withApplicationToken("YOUR_NEW_RELIC_APPLICATION_TOKEN")
                .start(applicationContext)

            started = true

            // Offline storage is enabled only after the agent has been started.
            NewRelic.enableFeature(FeatureFlag.OfflineStorage)
        }
    }


    override fun disable() {
        // Skips disabling and shutdown when start2 never started the agent.
        if (started) {
            NewRelic.disableFeature(FeatureFlag.OfflineStorage)
            NewRelic.shutdown()
        }
    }

    override fun trackStartShop(userId: String, storeId: String, qrCode: String) {
        withStartShopQrCodeId(storeId)
            .withCustomerUserId(userId)
            .withQrCodeInfo(qrCode)
            .recordEvent("SmartshopAndroid", "StartShopQRCode")
    }

    override fun trackCheckoutQrCode(
        qrCode: String,
        qrCodeStoreId: String,
        storeId: String,
        customerBasketId: Int
    ) {
        // The Int basket id is turned into text because the attribute map holds only strings.
        withStoreId(storeId)
            .withQrCodeStoreId(qrCodeStoreId)
            .withCheckoutQrCode(qrCode)
            .withCustomerBasketId(customerBasketId.toString())
            .recordEvent("SmartshopAndroid", "CheckoutQRCode")
    }

    override fun trackMatchQrCode(storeId: String, qrCode: String) {
        // The predicted store is only reported when it differs from the scanned one
        if (storeId != qrCode) {
            // For storeId "12" and qrCode "15", predictedStoreId is "12" and QRCodeMatchedStoreId
            // is "false"; for equal values only qrCodeStoreId and "true" are added.
            withPredictedStoreId(storeId)
        }
        withQrCodeStoreId(qrCode)
            .withQrCodeMatched(storeId == qrCode)
            .recordEvent("SmartshopAndroid", "MatchQRCode")
    }

    override fun trackStoreChanged(newStoreId: String, oldStoreId: String) {
        withStoreId(newStoreId)
            .withPredictedStoreId(oldStoreId)
            .recordEvent("SmartshopAndroid", "StoreChanged")
    }

    fun withStartShopQrCodeId(qrCodeStoreId: String): NewRelicAnalytics {
        attributes.put("startShopQRCodeId", qrCodeStoreId)
        return this
    }

    /**
     * A null id is stored as an empty string rather than being left out.
     */
    fun withCustomerUserId(customerUserId: String?): NewRelicAnalytics {
        attributes.put("customerUserId", customerUserId.orEmpty())
        return this
    }

    fun withQrCodeInfo(qrCodeInfo: String?): NewRelicAnalytics {
        attributes.put("qrCodeInfo", qrCodeInfo.orEmpty())
        return this
    }

    fun withStoreId(qrCodeStoreId: String?): NewRelicAnalytics {
        attributes.put("storeId", qrCodeStoreId.orEmpty())
        return this
    }

    fun withPredictedStoreId(predictedStoreId: String?): AnalyticsTracker {
        attributes.put("predictedStoreId", predictedStoreId.orEmpty())
        return this
    }

    fun withQrCodeStoreId(storeId: String): NewRelicAnalytics {
        attributes.put("qrCodeStoreId", storeId)
        return this
    }

    fun withQrCodeMatched(qrCodeMatchedStoreId: Boolean): AnalyticsTracker {
        // The flag is stored as the text "true" or "false" to fit the string map.
        attributes.put("QRCodeMatchedStoreId", if (qrCodeMatchedStoreId) "true" else "false")
        return this
    }

    fun withCheckoutQrCode(checkoutQRCode: String): NewRelicAnalytics {
        attributes.put("checkoutQrCode", checkoutQRCode)
        return this
    }

    fun withCustomerBasketId(customerBasketId: String?): NewRelicAnalytics {
        attributes.put("customerBasketId", customerBasketId.orEmpty())
        return this
    }


    override fun recordEvent(eventType: String, eventName: String) {
        // toMutableMap passes a separate copy, so clearing the attributes afterwards leaves the
        // recorded map intact.
        NewRelic.recordCustomEvent(eventType, eventName, attributes.toMutableMap<String, Any>())
        attributes.clear()
    }
}
