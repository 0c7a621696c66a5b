/*
 * Wraps the status counts that arrive under the shop_status_count key.
 */
package com.alnolia.ssa.domain.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class UserCounters(
    @SerializedName("shop_status_count")
    val userCounters: UserStatus,
)
