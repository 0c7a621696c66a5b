/*
 * Gson model of one points offer, mapping the JSON keys title, subtitle, expiry_date and image
 * onto differently named properties.
 */
package com.alnolia.ssa.domain.models

import com.google.gson.annotations.SerializedName

class NectarPointOffer (
    @SerializedName("title")
    val pointOffer : String = "",
    @SerializedName("subtitle")
    val prodDesc: String = "",
    @SerializedName("expiry_date")
    val expiryDateString: String = "",
    @SerializedName("image")
    val image: String = "",
)
