/*
 * Pairs the current and new password strings in one Gson object.
 */
package com.alnolia.ssa.domain.services

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class UserPassword (
    @SerializedName("oldPassword")
    val currentPassword: String,
    @SerializedName("password")
    val newPassword: String
)
