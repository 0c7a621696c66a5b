/*
 * Gives receipts display helpers: the epoch-second timestamp becomes a London calendar date, which
 * then feeds month and day labels relative to a caller-supplied today.
 */
package com.alnolia.ssa.domain.models

import androidx.annotation.Keep
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

@Keep
interface ReceiptSummaryCommon {
    val shopId: Long
    val timestamp: Long
    val storeName: String
    val totalPaid: Double

    /**
     * A summer timestamp at 23:30 UTC lands on the next day here, since London is then UTC+1.
     */
    val date: LocalDate
        get() = Instant.ofEpochSecond(timestamp)
            .atZone(ZoneId.of("Europe/London"))
            .toLocalDate()

    val totalPriceString
        get(): String = "\u00a3%.2f".format(totalPaid)

    fun getRelativeMonth(now: LocalDate): String {
        val date = this.date
        return when (date.year) {
            // The year is left out only when it matches the year of now.
            now.year -> DateTimeFormatter.ofPattern("MMMM").format(date)
            else -> DateTimeFormatter.ofPattern("MMMM, yyyy").format(date)
        }
    }

    fun getDateOfShopDescription(now: LocalDate): String {
        return when (date) {
            now -> "Today"
            now.minusDays(1L) -> "Yesterday"
            else -> DateTimeFormatter.ofPattern("dd/MM/yy").format(date)
        }
    }
}
