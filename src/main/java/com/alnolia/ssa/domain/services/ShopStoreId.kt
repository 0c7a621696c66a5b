/*
 * Gson wrapper carrying a single store id under the store_id key.
 */
package com.alnolia.ssa.domain.services

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShopStoreId(
    @SerializedName("store_id") val storeId: String
)
