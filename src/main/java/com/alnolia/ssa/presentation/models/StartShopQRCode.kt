/*
 * Holds the store identifier read from a start-shop QR code, with equality, hashing and toString
 * based on that one value. parse returns null for any text it cannot read.
 */
package com.alnolia.ssa.presentation.models

class StartShopQRCode constructor(private val storeID: String) {

    fun getStoreId(): String = storeID

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartShopQRCode) return false

        if (storeID != other.storeID) return false

        return true
    }

    override fun hashCode(): Int = storeID.hashCode()

    override fun toString(): String = "StartShopQRCode(storeID=$storeID)"

    companion object {
        fun parse(code: String): StartShopQRCode? {
            if (code == "NO_CAMERA_EMULATOR_SUPPORT") {
                // pick default store to continue on emulators
                return StartShopQRCode("0526")
            }

            // Every occurrence of this prefix is removed, and the remainder must parse as an Int.
            // The string itself is kept, so leading zeros such as "0526" survive.
            val startShopUrlVersion = "retailer/<SSL>?store="

            return if (code.contains(startShopUrlVersion)) {
                val codeSplit = code.replace(startShopUrlVersion, "")
                try {
                    // Used only as a check. Text like "12a", or digits too large for an Int,
                    // throws here and yields null.
                    codeSplit.toInt()
                    StartShopQRCode(codeSplit)
                } catch (e: NumberFormatException) {
                    null
                }
            } else {
                null
            }
        }
    }
}
