/*
 * Basket status for a store; Gson maps each field to a snake_case key, and posId may be null.
 */
package com.alnolia.ssa.domain.services

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShopBasketStatus(
    @SerializedName("status") val status: String,
    @SerializedName("store_id") val storeId: String,
    @SerializedName("pos_id") val posId: String? = null
)
