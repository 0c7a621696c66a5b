/*
 * Answers feature-flag questions by reading remote-config JSON store lists from secure storage and
 * checking them against the current checkout store. A list turns a flag on when it holds
 * "AllStores" or the current store id. The Nectar nudge and Nectar badge flags also need the
 * interactions-mobile list to match, while unit pricing is a single stored boolean.
 */
package app.config

import app.checkout.CheckoutPaymentState
import com.google.gson.Gson
import com.alnolia.ssa.domain.models.RemoteConfigStoreIds

class RemoteConfigFeatureFlags(
    private val secureStorageProvider: SecureStorageProvider,
    private val shoppingState: CheckoutPaymentState,
    private val gson: Gson
) : RemoteConfigSource {

    // Falls back to an empty list when the stored JSON is missing or cannot be parsed.
    private fun readStoreList(key: String): List<String> {
        return try {
            val jsonString = secureStorageProvider.get(key)
            // Any parsing or read failure is caught by the catch below, so a flag turns off
            // instead of crashing.
            gson.fromJson(jsonString, RemoteConfigStoreIds::class.java).stores
        } catch (e: Exception) {
            RemoteConfigStoreIds(emptyList()).stores
        }
    }

    override fun isRedPromotionEnabled(): Boolean {
        val listStoreData: List<String> = readStoreList("red_promotion_enabled_stores")
        // "AllStores" matches in any letter case, but store ids must match exactly. For example,
        // ["allstores"] enables the flag everywhere, while ["1234"] enables it only when
        // getStoreId() returns "1234".
        return listStoreData.any {
            it.equals("AllStores", true) || it == shoppingState.getStoreId()
        }
    }

    override fun isNectarNudgeEnabled(): Boolean {
        val listNectarNudgeStoreData: List<String> = readStoreList("enable_mobile_nectar_nudge")
        return listNectarNudgeStoreData.any {
            it.equals("AllStores", true) || it == shoppingState.getStoreId()
        } && isInteractionsMobileEnabled()
    }

    override fun isNectarUnitPricingEnabled(): Boolean {
        // This flag has no store scoping and is off when the key is absent.
        return secureStorageProvider.getBoolean("enable_nectar_unit_pricing", false)
    }

    override fun isNectarBadgeEnabled(): Boolean {
        val listNectarBadgeStoreData: List<String> = readStoreList("enable_mobile_nectar_badge")
        return listNectarBadgeStoreData.any {
            it.equals("AllStores", true) || it == shoppingState.getStoreId()
        } && isInteractionsMobileEnabled()
    }

    /**
     * This flag gates isNectarNudgeEnabled and isNectarBadgeEnabled as well as being exposed
     * directly.
     */
    fun isInteractionsMobileEnabled(): Boolean {
        val listInteractionsMobileStoreData: List<String> = readStoreList("enable_interactions_mobile")
        return listInteractionsMobileStoreData.any {
            it.equals("AllStores", true) || it == shoppingState.getStoreId()
        }
    }
}
