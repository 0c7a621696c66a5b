package com.alnolia.ssa.domain.services

import D5.c_2
import androidx.annotation.Keep

/**
 * The property names differ from the keys. currentPassword goes under "oldPassword".
 */
@Keep
data class UserPassword (
    @c_2("oldPassword")
    val currentPassword: String,
    @c_2("password")
    val newPassword: String
)
