/*
 * Holds the OTP check outcome, read from the JSON key is_valid.
 */
package com.alnolia.ssa.domain.models

import com.google.gson.annotations.SerializedName

data class OTPValidationResult(
    @SerializedName("is_valid")
    val isValid: Boolean
)
