/*
 * Holds a store and till identifier read from a checkout QR code, with equality, hashing and
 * toString based on both values. parse turns the scanned text into an instance, or null when
 * either value is absent.
 */
package com.alnolia.ssa.presentation.models

/**
 * Two instances are equal only when both storeID and posID match. hashCode combines the same two
 * fields with the usual factor of 31.
 */
class CheckoutQRCode constructor(private val storeID: String, private val posID: String) {

    fun getStoreId(): String = storeID

    fun getPosId(): String = posID

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutQRCode) return false

        if (storeID != other.storeID) return false
        if (posID != other.posID) return false

        return true
    }

    override fun hashCode(): Int {
        var result = storeID.hashCode()
        result = 31 * result + posID.hashCode()
        return result
    }

    override fun toString(): String {
        return "CheckoutQRCode(storeID=$storeID, posID=$posID)"
    }

    companion object {
        fun parse(code: String): CheckoutQRCode? {
            // The emulator sentinel returns fixed identifiers instead of being parsed.
            if (code == "NO_CAMERA_EMULATOR_SUPPORT") {
                // pick default store and pos id to continue on emulators
                return CheckoutQRCode("0069", "")
            }

            // The prefix is removed and the rest is split into key=value pairs. For example,
            // "retailer/<SSL>?store=12&pos=3" becomes store "12" and pos "3".
            val linkParams =
                code.replace("retailer/<SSL>?", "").split('&')
            val values = hashMapOf<String, String>()

            linkParams.forEach { param ->
                val keyValue = param.split('=')
                // Pairs with no '=', more than one '=', or an empty side are skipped. If a key
                // repeats, the later value wins.
                if (keyValue.size == 2 && keyValue.first().isNotEmpty() && keyValue.last().isNotEmpty()) {
                    values[keyValue.first()] = keyValue.last()
                }
            }

            // Both keys must be present, otherwise the result is null.
            return if (values.containsKey("store") && values.containsKey("pos")) {
                CheckoutQRCode(values["store"] ?: "", values["pos"] ?: "")
            } else {
                null
            }
        }
    }
}
