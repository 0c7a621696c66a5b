/*
 * Gathers names, email, password and nectarCard into one Gson object under snake_case keys.
 */
package com.alnolia.ssa.domain.services

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * The title defaults to an empty string, so callers may omit it, and Gson still writes a title
 * key.
 */
@Keep
data class UserRegistration (
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("nectar_card")
    val nectarCard: String,
    @SerializedName("title")
    val title: String = ""
)
