/*
 * Gson response for Nectar prices, kept under code shrinking by @Keep.
 */
package com.alnolia.ssa.domain.models

import androidx.annotation.Keep

@Keep
data class NectarPricesResponse(
    val prices: List<NectarPriceOffer> = emptyList(),
    val digitalNectar: Boolean? = null,
    val notOptedInCount: Int? = null,
)
