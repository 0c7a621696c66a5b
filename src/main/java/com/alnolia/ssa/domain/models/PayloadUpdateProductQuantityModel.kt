package com.alnolia.ssa.domain.models

import com.google.gson.annotations.SerializedName

/**
 * create product payload data model with the quantity and store id payload for updating quantity
 */
data class PayloadUpdateProductQuantityModel(
    @SerializedName("store_id")
    val storeId: String,
    @SerializedName("quantity")
    val quantity: Int
)
