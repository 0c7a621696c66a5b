/*
 * Holds a basket's totals, till restriction flag, embedded items and item count as read from JSON
 * through Gson, and gives the Nectar discount rounded to two decimal places.
 */
package com.alnolia.ssa.domain.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.math.RoundingMode

data class BasketDetail(
    @SerializedName("sub_total") val subTotal: Double = 0.0,
    @SerializedName("total") val total: Double = 0.0,
    @SerializedName("discount_total") val discountTotal: Double = 0.0,
    @SerializedName("till_restricted") val tillRestricted: Boolean = false,
    @SerializedName("_embedded") val items: EmbeddedProducts? = null,
    @SerializedName("colleague_discount_total") val colleagueDiscountTotal: Double? = null,
    @SerializedName("nectar_discount_total") val totalNectarDiscount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("item_count") val itemCount: Int = 0
){
    fun getRoundedTotalNectarDiscount(): BigDecimal {
        // Rounds half to even at two decimal places, so 1.125 becomes 1.12 while 1.135 becomes
        // 1.14.
        return totalNectarDiscount.setScale(2, RoundingMode.HALF_EVEN) ?: BigDecimal(0.0)
    }
}
