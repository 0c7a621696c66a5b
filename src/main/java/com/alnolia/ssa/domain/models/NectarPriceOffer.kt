/*
 * Gson model of one Nectar price offer whose prices arrive as integers. The computed properties
 * divide those integers by 100 to give pound values.
 */
package com.alnolia.ssa.domain.models

import com.google.gson.annotations.SerializedName

class NectarPriceOffer(
    @SerializedName("nectarPrice")
    val priceOffer : Int = 0,
    @SerializedName("title")
    val prodDesc: String = "",
    @SerializedName("expiryDate")
    val expiryDateString: String = "",
    @SerializedName("image")
    val image: String = "",
    @SerializedName("originalPrice")
    val originalPrice: Int = 0,
    @SerializedName("display")
    val display: NectarPriceDisplay? = null,
) {
    /**
     * Recomputed on each read, so originalPrice 250 gives 2.5.
     */
    val originalPriceInPound: Double
        get() = originalPrice.toDouble() / 100
    val priceOfferInPound: Double
        get() = priceOffer.toDouble() / 100
}
