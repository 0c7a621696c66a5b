package com.alnolia.ssa.domain.database

import D5.c_2

import androidx.annotation.Keep

import com.alnolia.ssa.domain.models.PurchasedProduct
import com.alnolia.ssa.domain.models.ReceiptSummaryCommon

import java.io.Serializable

/**
 * Fields carrying a c_2 name are mapped to snake_case keys such as "total_price"; timestamp and
 * barcode have no c_2 name. colleagueDiscountTotal defaults to null when absent.
 */
@Keep
data class Receipt(
    @c_2("shop_id")
    val shopId: Long,
    val timestamp: Long,
    @c_2("nectar_points_collected")
    val nectarPointsCollected: Int,
    @c_2("is_nectar_points_estimated")
    val isNectarPointsEstimated: Boolean,
    @c_2("payment_mode")
    val paymentMode: String,
    @c_2("total_price")
    val totalPaid: Double,
    @c_2("line_items")
    val products: List<PurchasedProduct>,
    val barcode: String,
    @c_2("store_name")
    val storeName: String,
    @c_2("total_savings")
    val totalSavings: Double,
    @c_2("colleague_discount_total")
    val colleagueDiscountTotal: Double? = null,
) : Serializable, ReceiptSummaryCommon {

    /**
     * True when at least one purchased product is security tagged; an empty product list gives
     * false.
     */
    fun hasTaggedItems(): Boolean {
        return products.filter { it.isSecurityTagged }.isNotEmpty()
    }

}
