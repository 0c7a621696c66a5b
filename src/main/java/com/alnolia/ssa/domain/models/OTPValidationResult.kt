package com.alnolia.ssa.domain.models

import D5.c_2

/**
 * Result of an OTP check, read from the "is_valid" field of a response.
 */
data class OTPValidationResult(
    @c_2("is_valid")
    val isValid: Boolean
)
