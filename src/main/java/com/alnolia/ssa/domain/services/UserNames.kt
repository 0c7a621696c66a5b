/*
 * Holds a first and last name that Gson writes under snake_case JSON keys.
 */
package com.alnolia.ssa.domain.services

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class UserNames(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String
)
