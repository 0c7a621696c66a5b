package com.alnolia.ssa.domain.models

import json.JsonName
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * JSON field names are mapped explicitly, and every field has a default so a response missing any
 * of them still builds a basket.
 */
data class BasketDetail(
    @JsonName("sub_total") val subTotal: Double = 0.0,
    @JsonName("total") val total: Double = 0.0,
    @JsonName("discount_total") val discountTotal: Double = 0.0,
    @JsonName("till_restricted") val tillRestricted: Boolean = false,
    @JsonName("_embedded") val items: EmbeddedProducts? = null,
    @JsonName("colleague_discount_total") val colleagueDiscountTotal: Double? = null,
    @JsonName("nectar_discount_total") val totalNectarDiscount: BigDecimal = BigDecimal.ZERO,
    @JsonName("item_count") val itemCount: Int = 0
){
    /**
     * HALF_EVEN rounds ties to the even digit, so 0.125 becomes 0.12 and 0.135 becomes 0.14.
     */
    fun getRoundedTotalNectarDiscount(): BigDecimal {
        return totalNectarDiscount.setScale(2, RoundingMode.HALF_EVEN) ?: BigDecimal(0.0)
    }
}
