/*
 * Four feature switches; the graph builds the implementation from secure storage, shopping state
 * and Gson.
 */
package app.config

/** Feature switches read from the stored remote-config values. */
interface RemoteConfigSource {
    fun isRedPromotionEnabled(): Boolean
    fun isNectarNudgeEnabled(): Boolean
    fun isNectarUnitPricingEnabled(): Boolean
    fun isNectarBadgeEnabled(): Boolean
}
