/*
 * Unit prices before and after the Nectar change, the total price, and the NectarType that
 * applied.
 */
package com.alnolia.ssa.domain.models

import java.math.BigDecimal

data class NectarPrice(
    val modifiedUnitPrice: BigDecimal,
    val originalUnitPrice: BigDecimal,
    val totalPrice: BigDecimal,
    val nectarType: NectarType,
)
