package com.alnolia.ssa.domain.models

import D5.c_2

/**
 * Every field defaults to an empty string, so a modifier can be built with any field left out.
 */
data class PriceModifier(
    @c_2("price")
    val totalPrice: String = "",
    @c_2("regular_price")
    val regularPrice: String = "",
    @c_2("saving")
    val saving: String = "",
    @c_2("reason_code")
    val reasonCode: String = ""
)
