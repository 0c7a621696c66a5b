/*
 * Turns receipt summaries into a flat list of rows, newest first, with a Header row before each
 * run of receipts that share a relative month label and one Body row per receipt.
 */
package app.util

import com.alnolia.ssa.domain.models.ReceiptSummaryCommon
import com.alnolia.ssa.presentation.views.historicalReceipts.ReceiptSummariesContent
import org.threeten.bp.LocalDate

fun List<ReceiptSummaryCommon>.toHistoricalRows(todayDate: LocalDate): List<ReceiptSummariesContent> {
    var prevMonth = ""
    return buildList {
        this@toHistoricalRows.sortedWith(compareBy { it.date }).reversed().forEach { item ->
            val month = item.getRelativeMonth(todayDate)
            // A Header is added only when the label changes from the previous item, so dates in
            // March, March and February give Header, Body, Body, Header, Body.
            if (month != prevMonth) {
                add(ReceiptSummariesContent.Header(month))
                prevMonth = month
            }
            add(
                ReceiptSummariesContent.Body(
                    shopId = item.shopId,
                    shopDate = item.getDateOfShopDescription(todayDate),
                    storeName = item.storeName,
                    price = item.totalPriceString,
                )
            )
        }
    }
}
