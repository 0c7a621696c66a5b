/*
 * Holds one purchase receipt, mapped to and from JSON by Gson through the SerializedName keys and
 * marked Serializable so it can be passed whole; shopId, timestamp, totalPaid and storeName
 * override ReceiptSummaryCommon, with totalPaid read from the "total_price" key.
 */
package com.alnolia.ssa.domain.database

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import com.alnolia.ssa.domain.models.PurchasedProduct
import com.alnolia.ssa.domain.models.ReceiptSummaryCommon

import java.io.Serializable

/**
 * Fields carrying a SerializedName are mapped to snake_case keys such as "total_price"; timestamp and
 * barcode have no SerializedName. colleagueDiscountTotal defaults to null when absent.
 */
@Keep
data class Receipt(
    @SerializedName("shop_id")
    override val shopId: Long,
    override val timestamp: Long,
    @SerializedName("nectar_points_collected")
    val nectarPointsCollected: Int,
    @SerializedName("is_nectar_points_estimated")
    val isNectarPointsEstimated: Boolean,
    @SerializedName("payment_mode")
    val paymentMode: String,
    @SerializedName("total_price")
    override val totalPaid: Double,
    @SerializedName("line_items")
    val products: List<PurchasedProduct>,
    val barcode: String,
    @SerializedName("store_name")
    override val storeName: String,
    @SerializedName("total_savings")
    val totalSavings: Double,
    @SerializedName("colleague_discount_total")
    val colleagueDiscountTotal: Double? = null,
) : Serializable, ReceiptSummaryCommon {

    /**
     * Returns true when at least one line item has isSecurityTagged set, and false for an empty
     * products list.
     */
    fun hasTaggedItems(): Boolean {
        return products.filter { it.isSecurityTagged }.isNotEmpty()
    }

}
