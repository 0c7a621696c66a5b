/*
 * Holds the rescan count, read from the rescan_count JSON key.
 */
package com.alnolia.ssa.domain.models

import com.google.gson.annotations.SerializedName

data class UserStatus(
    @SerializedName("rescan_count")
    val rescanCount: Int
)
