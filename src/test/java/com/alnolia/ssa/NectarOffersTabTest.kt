/*
 * Tests the loyalty offers tab of a logged-in user with a linked card, against a stub server
 * shared by the class. Each test first calls openOffersTab, which registers an installed loyalty
 * app with the package manager and then launches. The offers cache lives in the app's file
 * storage. Tests seed it or delete it to choose between cached offers and a fetch from the stub. A
 * pull to refresh calls the swipe layout's listener directly.
 */
package com.alnolia.ssa

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import app.config.FileStorage
import com.alnolia.ssa.domain.models.NectarOffer
import com.alnolia.ssa.domain.models.NectarOfferType
import com.alnolia.ssa.domain.models.NectarOffers
import com.alnolia.ssa.domain.models.NectarOffersCache
import java.time.LocalDate
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The offers tab of a user with a linked card: opt in to prices, the prices and the points by the filter, their terms, load more and pull to refresh. */
@RunWith(RobolectricTestRunner::class)
class NectarOffersTabTest {
    companion object {
        @get:ClassRule @JvmStatic val stub = StubServerRule()
        private val server get() = stub.server
    }

    @get:Rule val closing = AppScreen.Closing()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Lazy, so the cache is built on the same file storage the app reads once the test's
     * application context exists; what is written here is what the tab loads.
     */
    private val cache by lazy { NectarOffersCache(FileStorage(app)) }

    /** A user with a linked card and the loyalty app installed opens the offers tab. */
    private fun openOffersTab(email: String): Activity {
        // The card and the linked number are the same, so the user's card is the linked one.
        StubAccount.loggedIn(server, email, card = "12345678909", linked = "12345678909")
        val loyaltyApp = "com.ga.loyalty.android.nectar.activities"
        shadowOf(app.packageManager).apply {
            // Registering the package with its application info and a launcher activity lets the
            // app find a launchable loyalty app, as if it were installed.
            installPackage(PackageInfo().apply { packageName = loyaltyApp; applicationInfo = ApplicationInfo().apply { packageName = loyaltyApp } })
            val main = ComponentName(loyaltyApp, "$loyaltyApp.Main")
            addActivityIfNotPresent(main)
            addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }

        val activity = AppScreen.launch().get()
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Start shop"))
        activity.findViewById<View>(R.id.nectar).performClick()
        return activity
    }

    @Test
    fun optInListsThePricesAndTheFilterShowsThePointsAndTheirTerms() {
        val activity = openOffersTab("points@example.org")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Unlock your prices"))
        // Opting in reveals the price offers; the Points filter then lists point offers,
        // recognised by their "when you spend" wording.
        AppScreen.click(activity, "Unlock your prices")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Coffee beans 1kg"))
        AppScreen.click(activity, "Points")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "when you spend"))

        // the terms link is the list's last row
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The terms row is last and a RecyclerView binds only rows near the visible ones, so the
        // list is scrolled to the end and the main looper run before the row can be clicked.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        AppScreen.click(activity, "Nectar points terms")
        assertTrue(AppScreen.idleUntil {
            // The terms page is checked by the URL the web view last loaded, because Robolectric's
            // WebView draws nothing.
            activity.findViewById<WebView>(R.id.nectar_offer_terms_conditions_terms)?.let { shadowOf(it).lastLoadedUrl } ==
                "https://help.shop.example/help/terms-and-conditions/digitalnectarcoupons-t-cs"
        })
        // back: the offers tab again
        activity.onBackPressed()
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Coffee beans 1kg"))
    }

    @Test
    fun aLoadLeftByAReloadDrawsNothingOnceTheTabIsGone() {
        val crashes = mutableListOf<Throwable>()
        // A late load that throws on this thread would reach the uncaught handler rather than fail
        // the test, so errors are gathered here and checked only after the handler is cleared.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        val activity = openOffersTab("gone@example.org")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Unlock your prices"))
        // two reloads from the stub in one turn (the second while the first fetches), then another tab
        cache.deleteCache()
        repeat(2) { pullToRefresh(activity) }
        // Switching to the shopping tab removes the offers tab while its loads are still pending.
        activity.findViewById<View>(R.id.start_shopping).performClick()
        // A condition that is never true just runs the loopers for two seconds, so the pending
        // loads finish after the tab is gone.
        AppScreen.idleUntil(2_000) { false }
        Thread.currentThread().uncaughtExceptionHandler = null
        assertTrue(crashes.toString(), crashes.isEmpty())
    }

    @Test
    fun loadMoreOptsInTheRestAndPullToRefreshReloadsFromTheStub() {
        // offers cached on the phone a while ago: one price, two more not yet opted in to
        val tomorrow = LocalDate.now().plusDays(1).toString()
        // The expiry date is tomorrow, so the cached offer is still current when the tab reads it;
        // the other arguments leave more offers to load.
        cache.updateCache(NectarOffers(listOf(NectarOffer.newPrice(0.5, 1.0, "Cached milk", tomorrow, "", null)), true, 2))
        val activity = openOffersTab("more@example.org")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Cached milk"))
        AppScreen.click(activity, "Load more")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Coffee beans 1kg"))

        // the cache ages out; pulling the list down fetches the points and prices from the stub again
        cache.deleteCache()
        pullToRefresh(activity)
        // The refresh is seen in the cache: afterwards it holds a point offer, which only the
        // stub's answer supplies.
        assertTrue(AppScreen.idleUntil { cache.getFromCache().first.offers.any { it.type == NectarOfferType.Point } })
        AppScreen.click(activity, "Points")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "when you spend"))
    }

    /** Robolectric draws no frames, so a pull's spinner never ends: its listener is called as the spinner's end calls it. */
    private fun pullToRefresh(activity: Activity) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}
