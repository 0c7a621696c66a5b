/*
 * Exposes the receipt summaries under the JSON key summary as an iterator that walks them once.
 */
package com.alnolia.ssa.domain.models

import com.google.gson.annotations.SerializedName

data class HistoricalReceiptSummaries(
        @SerializedName("summary") val list: List<HistoricalReceiptSummary>)
    : Iterator<ReceiptSummaryCommon> {
    // Position of the next summary to return
    var index = 0

    override fun hasNext() = index < list.size

    /**
     * Past the end, list indexing throws; nothing here resets index, so iteration runs once.
     */
    override fun next(): ReceiptSummaryCommon = list[index++]
}
