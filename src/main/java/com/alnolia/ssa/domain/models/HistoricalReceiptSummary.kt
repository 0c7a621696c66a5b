package com.alnolia.ssa.domain.models

import json.JsonName

/**
 * JSON names in snake case are mapped onto the common receipt summary fields.
 */
data class HistoricalReceiptSummary(
        @JsonName("shop_id") override val shopId: Long,
        override val timestamp: Long,
        @JsonName("store_name") override val storeName: String,
        @JsonName("total_price") override val totalPaid: Double
) :
        ReceiptSummaryCommon
