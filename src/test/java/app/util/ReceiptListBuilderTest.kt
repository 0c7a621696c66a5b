/*
 * Checks toHistoricalRows, which sorts receipt summaries newest first, groups them under month
 * headers and gives each row a day label and a formatted amount.
 */
package app.util

import com.alnolia.ssa.presentation.views.historicalReceipts.ReceiptSummariesContent.Body
import com.alnolia.ssa.presentation.views.historicalReceipts.ReceiptSummariesContent.Header
import com.alnolia.ssa.presentation.views.historicalReceipts.ReceiptSummary
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

class ReceiptListBuilderTest {

    /**
     * A shop at the given hour London time, named and priced after its id, so each row traces back
     * to its input.
     */
    private fun shop(id: Long, day: LocalDate, hour: Int = 12) = ReceiptSummary.Shop(
        id, day.atTime(hour, 0).atZone(ZoneId.of("Europe/London")).toEpochSecond(), "Store $id", id.toDouble()
    )

    @Test
    fun receiptsAreGroupedByMonthNewestFirstWithRelativeDayLabels() {
        // Set before the rows are built, since the day format and the pound sign come from the
        // default locale.
        Locale.setDefault(Locale.UK)
        val today = LocalDate.of(2026, 3, 10)
        val rows = listOf(
            shop(1, LocalDate.of(2025, 12, 20)),
            shop(2, today),
            shop(3, LocalDate.of(2026, 2, 15)),
            shop(4, today.minusDays(1)),
            shop(5, LocalDate.of(2026, 3, 1), hour = 0),
        ).toHistoricalRows(today)

        // A month of the current year shows its name alone, while an earlier year's month adds the
        // year after a comma. Today and the day before read Today and Yesterday, and older days
        // show day/month/two-digit year. A shop at midnight on the first of the month stays in
        // that month.
        assertEquals(
            listOf(
                Header("March"), Body(2, "Today", "Store 2", "£2.00"), Body(4, "Yesterday", "Store 4", "£4.00"),
                Body(5, "01/03/26", "Store 5", "£5.00"),
                Header("February"), Body(3, "15/02/26", "Store 3", "£3.00"),
                Header("December, 2025"), Body(1, "20/12/25", "Store 1", "£1.00"),
            ),
            rows
        )
    }
}
