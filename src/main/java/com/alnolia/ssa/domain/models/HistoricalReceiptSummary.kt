/*
 * One past receipt read from JSON: shop_id, store_name and total_price map to the shared
 * ReceiptSummaryCommon properties, and timestamp maps by its own name.
 */
package com.alnolia.ssa.domain.models

import com.google.gson.annotations.SerializedName

data class HistoricalReceiptSummary(
        @SerializedName("shop_id") override val shopId: Long,
        override val timestamp: Long,
        @SerializedName("store_name") override val storeName: String,
        @SerializedName("total_price") override val totalPaid: Double
) :
        ReceiptSummaryCommon
