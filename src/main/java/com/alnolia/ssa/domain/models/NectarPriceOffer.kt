package com.alnolia.ssa.domain.models

import json.JsonName

/**
 * A missing display block leaves display null, while missing numbers default to 0 and strings to
 * empty.
 */
class NectarPriceOffer(
    @JsonName("nectarPrice")
    val priceOffer : Int = 0,
    @JsonName("title")
    val prodDesc: String = "",
    @JsonName("expiryDate")
    val expiryDateString: String = "",
    @JsonName("image")
    val image: String = "",
    @JsonName("originalPrice")
    val originalPrice: Int = 0,
    @JsonName("display")
    val display: NectarPriceDisplay? = null,
) {
    /**
     * Prices arrive as whole pence; 250 becomes 2.5 pounds.
     */
    val originalPriceInPound: Double
        get() = originalPrice.toDouble() / 100
    val priceOfferInPound: Double
        get() = priceOffer.toDouble() / 100
}
