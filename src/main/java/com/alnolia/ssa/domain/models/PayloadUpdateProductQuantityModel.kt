package com.alnolia.ssa.domain.models

import D5.c_2

/**
 * create product payload data model with the quantity and store id payload for updating quantity
 */
data class PayloadUpdateProductQuantityModel(
    @c_2("store_id")
    val storeId: String,
    @c_2("quantity")
    val quantity: Int
)
