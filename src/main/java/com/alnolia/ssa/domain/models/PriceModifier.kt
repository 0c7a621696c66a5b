/*
 * Holds a price, regular price, saving and reason code as JSON strings; missing keys keep the
 * empty defaults.
 */
package com.alnolia.ssa.domain.models

import com.google.gson.annotations.SerializedName

data class PriceModifier(
    @SerializedName("price")
    val totalPrice: String = "",
    @SerializedName("regular_price")
    val regularPrice: String = "",
    @SerializedName("saving")
    val saving: String = "",
    @SerializedName("reason_code")
    val reasonCode: String = ""
)
