/*
 * Seeds receipts into the app's local database and checks how the receipts screen groups and shows
 * them. The screen is first opened with nothing stored, to check the empty state. Three receipts
 * are then inserted and the screen is left and reopened so the list reloads. The test scrolls to
 * the older entry and opens one receipt's detail. tapRow finds rows by exact text, scrolling lists
 * when needed, and clicks the nearest clickable ancestor.
 */
package com.alnolia.ssa

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.config.ShoppingDatabaseProvider
import com.alnolia.ssa.domain.database.Receipt
import com.alnolia.ssa.domain.models.PurchasedProduct
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The receipts kept on the device, from Settings → Account details → Your receipts, and one receipt's detail. */
@RunWith(RobolectricTestRunner::class)
class ReceiptsJobTest {
    companion object {
        @get:ClassRule @JvmStatic val stub = StubServerRule()
        private val server get() = stub.server
    }

    @get:Rule val closing = AppScreen.Closing()

    /** Taps the menu row that shows [text]. */
    private fun tapRow(activity: Activity, text: String) {
        // Depth-first over shown views for a TextView whose text equals [text] exactly; a hidden
        // view cuts off its whole subtree.
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        fun scrollDown(view: View) {
            // Scrolls every shown RecyclerView down by 10 000 px, enough to reach the end of these
            // short lists, so that rows below the fold get bound.
            if (view is androidx.recyclerview.widget.RecyclerView && view.isShown) view.scrollBy(0, 10_000)
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { scrollDown(view.getChildAt(it)) }
        }
        // Scrolls only when the row is missing; a second miss fails with the visible texts.
        if (find(activity.window.decorView) == null) { scrollDown(activity.window.decorView); AppScreen.idleUntil(300) { false } }
        var view = find(activity.window.decorView) ?: error("no \"$text\" in ${AppScreen.visibleTexts(activity)}")
        // The text usually sits inside a clickable row, so parents are climbed until one is
        // clickable.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        AppScreen.idleUntil(300) { false }
    }

    private fun openYourReceipts(activity: Activity) {
        activity.findViewById<View>(R.id.second_button).performClick()
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Account details"))
        tapRow(activity, "Account details")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Password"))
        tapRow(activity, "Your receipts")
        AppScreen.idleUntil { activity.findViewById<View>(R.id.receipts_list)?.isShown == true ||
            activity.findViewById<View>(R.id.empty_receipts)?.isShown == true }
    }

    /**
     * Builds a receipt timestamped in epoch seconds, daysAgo days of 86 400 s plus a minute before
     * now. For example, daysAgo 1 gives now − 86 460. Every receipt has the same total, points and
     * two lines, one of them discounted.
     */
    private fun receipt(shopId: Long, daysAgo: Long, store: String) = Receipt(
        shopId, System.currentTimeMillis() / 1000 - 60 - daysAgo * 86_400, 12, false, "Card", 7.5,
        listOf(PurchasedProduct(description = "Bananas", quantity = 1.0, price = 1.25, itemTotalDiscount = 0.25),
            PurchasedProduct(description = "Bread", quantity = 2.0, price = 6.25)),
        "9912345", store, 0.25,
    )

    @Test
    fun receiptsAreListedByMonthWithDayLabelsAndOneOpensItsDetail() {
        StubAccount.loggedIn(server, "rae@example.org")
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = AppScreen.launch().get()
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Start shop"))

        // no receipt kept yet: the empty state
        openYourReceipts(activity)
        assertTrue(activity.findViewById<View>(R.id.empty_receipts).isShown)

        // three finished shops kept on the device; the screen opened again lists them
        runBlocking {
            val dao = ShoppingDatabaseProvider.getDatabase(app).primaryDao
            // Inserted in a blocking coroutine before the screen is reopened, so the reloaded list
            // includes them.
            listOf(receipt(1, 0, "Holborn"), receipt(2, 1, "Camden"), receipt(3, 45, "Kew")).forEach { dao.insertReceipt(it) }
        }
        activity.onBackPressed()
        assertTrue(AppScreen.waitForText(activity, "Password"))
        tapRow(activity, "Your receipts")
        assertTrue(AppScreen.waitForText(activity, "Holborn"))
        // Expected labels are computed in London time, the zone the list's day labels and month
        // headings are checked against.
        val london = ZoneId.of("Europe/London")
        val old = LocalDate.now(london).minusDays(45)
        val texts = AppScreen.visibleTexts(activity)
        // startsWith allows extra text after a label or amount; £7.50 is the receipts' total.
        listOf("Today", "Yesterday", "Camden", LocalDate.now(london).month.getDisplayName(TextStyle.FULL, Locale.UK), "£7.50").forEach {
            assertTrue("$it in $texts", texts.any { t -> t.startsWith(it) })
        }
        activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.receipts_list).scrollBy(0, 10_000)
        AppScreen.idleUntil(300) { false }
        val older = AppScreen.visibleTexts(activity)
        // The 45-day-old receipt shows a dd/MM/yy date instead of a day label, under its own month
        // heading, and is only visible after scrolling.
        listOf("Kew", DateTimeFormatter.ofPattern("dd/MM/yy").format(old), old.month.getDisplayName(TextStyle.FULL, Locale.UK)).forEach {
            assertTrue("$it in $older", older.any { t -> t.startsWith(it) })
        }

        // the receipt opens its detail: lines, savings, totals
        tapRow(activity, "Kew")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Bananas"))
        val detail = AppScreen.visibleTexts(activity)
        // The detail uses contains because its lines combine labels and values; the savings line
        // comes from the receipt's 0.25 saving.
        listOf("Kew", "Bread", "£1.25", "£6.25", "You saved £0.25", "Total £7.50", "12 points", "Card").forEach {
            assertTrue("$it in $detail", detail.any { t -> t.contains(it) })
        }
    }
}
