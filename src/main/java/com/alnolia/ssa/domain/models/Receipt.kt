/*
 * Immutable receipt record, Serializable, whose fields map to snake_case JSON keys through Gson
 * and which supplies the shop id, timestamp, total and store name that ReceiptSummaryCommon
 * requires.
 */
package com.alnolia.ssa.domain.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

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
    override val storeName: String
) : Serializable, ReceiptSummaryCommon {

    /**
     * True when at least one purchased product reports isSecurityTagged; an empty product list
     * gives false.
     */
    fun hasTaggedItems() = products.filter(PurchasedProduct::isSecurityTagged).isNotEmpty()

}
