package com.alnolia.ssa.domain.services

import D5.c_2
import androidx.annotation.Keep

/**
 * Title is the only parameter with a default, so callers may omit it. Keep it last to allow
 * positional calls.
 */
@Keep
data class UserRegistration (
    @c_2("first_name")
    val firstName: String,
    @c_2("last_name")
    val lastName: String,
    @c_2("email")
    val email: String,
    @c_2("password")
    val password: String,
    @c_2("nectar_card")
    val nectarCard: String,
    @c_2("title")
    val title: String = ""
)
