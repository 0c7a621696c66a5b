/*
 * Registration payload for Gson with names, email, password and an OTP code, each mapped to a
 * snake_case key; @Keep stops shrinking from removing or renaming the class.
 */
package com.alnolia.ssa.domain.services

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserFullRegistration(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("otp_code") val otpCode: String
)
