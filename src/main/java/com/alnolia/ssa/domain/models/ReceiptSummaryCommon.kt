package com.alnolia.ssa.domain.models

import androidx.annotation.Keep
import u8.e_2
import u8.f_2
import u8.q_2
import w8.a_2

@Keep
interface ReceiptSummaryCommon {
    val shopId: Long
    val timestamp: Long
    val storeName: String
    val totalPaid: Double

    /**
     * Converts the epoch timestamp to a date in the Europe/London zone, so a shop just after
     * midnight UK time falls on the UK calendar day.
     */
    val date: f_2
        get() = e_2.w(timestamp)
            .o(q_2.s("Europe/London"))
            .s()

    val totalPriceString
        get(): String = "\u00a3%.2f".format(totalPaid)

    fun getRelativeMonth(now: f_2): String {
        val date = this.date
        // Year is shown only when it differs from that of now.
        return when (date.C()) {
            now.C() -> a_2.g("MMMM").a(date)
            else -> a_2.g("MMMM, yyyy").a(date)
        }
    }

    fun getDateOfShopDescription(now: f_2): String {
        // Equality with now and the day before picks the relative labels; other dates fall back to
        // dd/MM/yy.
        return when (date) {
            now -> "Today"
            now.H(1L) -> "Yesterday"
            else -> a_2.g("dd/MM/yy").a(date)
        }
    }
}
