/*
 * Gson maps its one field to the JSON key email.
 */
package com.alnolia.ssa.domain.services

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserEmail(
    @SerializedName("email") val email: String
)
