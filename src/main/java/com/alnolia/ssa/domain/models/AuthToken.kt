/*
 * Holds access and refresh tokens, read by Gson from snake_case keys, and their user.
 */
package com.alnolia.ssa.domain.models

import com.google.gson.annotations.SerializedName

data class AuthToken(
    @SerializedName("access_token")
    val accessToken: String = "",
    @SerializedName("refresh_token")
    val refreshToken: String = "",
    val user: User = User()
)
