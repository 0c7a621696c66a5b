/*
 * Basket line for Gson: ean is written as item_id, and quantity defaults to one.
 */
package com.alnolia.ssa.domain.services

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShopBasketItem(
    @SerializedName("store_id") val storeId: String,
    @SerializedName("quantity") val quantity: Int = 1,
    @SerializedName("item_id") val ean: String
)
