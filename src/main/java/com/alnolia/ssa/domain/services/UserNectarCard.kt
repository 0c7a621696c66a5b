package com.alnolia.ssa.domain.services

import D5.c_2
import androidx.annotation.Keep

/**
 * The key is snake_case "nectar_card", matching UserRegistration's key for the same value.
 */
@Keep
data class UserNectarCard(
    @c_2("nectar_card")
    val nectarCard: String
)
