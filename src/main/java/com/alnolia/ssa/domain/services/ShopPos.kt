/*
 * Gson wrapper carrying a single id string under the pos_id key.
 */
package com.alnolia.ssa.domain.services

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShopPos(
    @SerializedName("pos_id") val posId: String
)
