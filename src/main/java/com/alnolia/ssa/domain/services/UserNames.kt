package com.alnolia.ssa.domain.services

import D5.c_2
import androidx.annotation.Keep

@Keep
data class UserNames(
    @c_2("first_name")
    val firstName: String,
    @c_2("last_name")
    val lastName: String
)
