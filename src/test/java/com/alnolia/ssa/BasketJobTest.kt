/*
 * Runs whole shopping journeys against the stub server. startShop gives a user a linked card and
 * stores the session and user id, then launches the app, optionally turns on the interaction
 * flags, gives a position and starts a shop. Tests then scan barcodes through the camera rule and
 * work the basket's views and dialogs. Dialogs live in their own window, so they are read and
 * clicked through ShadowDialog's latest dialog rather than AppScreen. The payments client's test
 * answer that one test sets is reset after every test.
 */
package com.alnolia.ssa

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.config.UserSessionStore
import app.network.NetworkFactory
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * From the start, in a started shop: scan to add, an unknown barcode, change the quantity, remove; the start-shop
 * nudge, an age-restricted item, scan to delete, checkout; a restricted item taken back in a phone-only store.
 */
@RunWith(RobolectricTestRunner::class)
class BasketJobTest {
    companion object {
        /**
         * One stub server serves every test of the class; each test uses its own email.
         */
        @get:ClassRule @JvmStatic val stub = StubServerRule()
        private val server get() = stub.server
    }

    @get:Rule val closing = AppScreen.Closing()

    @get:Rule val camera = CameraStandInRule()

    /** Texts of the dialog on top (dialogs have their own window). */
    private fun dialogTexts(): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            // Unlike AppScreen.visibleTexts, this walk does not check isShown, so every text in
            // the dialog's tree counts.
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // Reads only the latest dialog and only while it is showing; otherwise the list is empty.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::walk)
        return texts
    }

    private fun waitForDialogText(text: String) = AppScreen.idleUntil { dialogTexts().any { it.contains(text, true) } }

    private fun clickInDialog(id: Int) {
        ShadowDialog.getLatestDialog()!!.findViewById<View>(id).performClick()
        // A condition that never holds makes idleUntil simply turn the looper for half a second,
        // so the click's work can settle.
        AppScreen.idleUntil(500) { false }
    }

    private fun clickDialogText(text: String) {
        fun find(view: View): View? {
            if (view is TextView && view.text.toString().equals(text, true)) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        // The first exact match (case ignored) is clicked directly, with no climb to a clickable
        // parent. A missing dialog or text throws.
        find(ShadowDialog.getLatestDialog()!!.window!!.decorView)!!.performClick()
        AppScreen.idleUntil(500) { false }
    }

    private fun row(activity: Activity, id: Int): View = activity.findViewById<View>(R.id.basket_view)
        .let { basket -> AppScreen.idleUntil { basket.findViewById<View>(id)?.isShown == true }; basket.findViewById(id) }

    /**
     * The access token of the account the current test started with;
     * clearShoppingWhenTheBasketIsGone calls the shop API with it.
     */
    private var access = ""

    @After
    fun resetPayments() {
        // Set back to not ready after each test, so that a test which sets it ready does not pass
        // that answer on to the next.
        PaymentsClient.setTestAnswer(false, null)
    }

    /** A logged-in user with a card starts a shop where they stand (Holborn: till and phone pay); returns the activity. */
    private fun startShop(email: String, lat: Double = 51.5202, lng: Double = -0.1140, nudges: Boolean = false): Activity {
        // the card is the account's on the server too (start-up, where clearing a basket leads, checks it there)
        val (access, session) = StubAccount.loggedIn(server, email, linked = "12345678909")
        this.access = access
        // the user's id, as the log-in saves it (the shop's interactions are asked for by it)
        (session as UserSessionStore).setUserId(userId(access))
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = AppScreen.launch().get()
        assertTrue(AppScreen.waitForText(activity, "Start shop"))
        // Remote config (its in-app defaults, applied at start) switches the shop's interactions on per store.
        if (nudges) NetworkFactory.createSecureStorage(NetworkFactory.createSecurePreferences(app)).run {
            setString("enable_interactions_mobile", """{"stores":["AllStores"]}""")
            setString("enable_mobile_nectar_nudge", """{"stores":["AllStores"]}""")
            setString("enable_mobile_nectar_badge", """{"stores":["AllStores"]}""")
        }
        AppScreen.givePosition(lat, lng)
        AppScreen.click(activity, "Start shop")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForBasket(activity))
        return activity
    }

    /** The user's id on the stub, as the log-in reads it (users/me). */
    private fun userId(access: String) = JsonParser.parseString(OkHttpClient().newCall(Request.Builder()
        .url(server.url() + "identity/api/v1/users/me").header("Authorization", "Bearer $access").build())
        .execute().use { it.body!!.string() }).asJsonObject["id"].asString

    /** The basket row showing [name], e.g. to reach its delete button. */
    private fun rowOf(activity: Activity, name: String): View {
        fun find(view: View): View? {
            // Case-sensitive substring match, so the name finds its row even when the row's text
            // has more words around it.
            if (view is TextView && view.text.contains(name)) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        var view = find(activity.findViewById(R.id.basket_view)) ?: error("no row $name")
        // Climbs from the text to the first ancestor whose subtree holds a delete button, which is
        // that item's row; findViewById also checks the view itself.
        while (view.findViewById<View>(R.id.deleteButton) == null) view = view.parent as View
        return view
    }

    @Test
    fun scanAddChangeRemove() {
        val activity = startShop("bea@example.org")

        // Scan to add: the line shows with its price, and the total.
        camera.scan(activity, "5099900000017")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Semi-skimmed milk"))
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "1.45"))

        // A barcode the shop doesn't know: item not recognised.
        camera.scan(activity, "5000000000000")
        assertTrue(dialogTexts().toString(), waitForDialogText("Item Not Recognised"))
        assertTrue(dialogTexts().toString(), waitForDialogText("We could not find this item"))
        clickDialogText("OK")

        // Quantity: tap the line, one more, confirm; the total doubles.
        row(activity, R.id.basketItem).performClick()
        assertTrue(dialogTexts().toString(), waitForDialogText("Quantity: 1"))
        clickInDialog(R.id.primaryButton)
        assertTrue(dialogTexts().toString(), waitForDialogText("Quantity: 2"))
        clickInDialog(R.id.actionButton)
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "2.90"))

        // Remove: the delete button, then the "remove?" dialog.
        row(activity, R.id.deleteButton).performClick()
        assertTrue(dialogTexts().toString(), waitForDialogText("Remove items"))
        clickDialogText("Remove items")
        assertTrue(AppScreen.visibleTexts(activity).toString(),
            AppScreen.idleUntil { AppScreen.visibleTexts(activity).none { it.contains("Semi-skimmed milk") } })

    }

    @Test
    fun aScanPastTheItemsLimitTellsTheLimit() {
        val activity = startShop("fin@example.org")
        camera.scan(activity, "5099900000086") // paracetamol: 2 at most
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "0.89"))
        camera.scan(activity, "5099900000086")
        // Two at 0.89 make 1.78; the third scan is refused and the limit dialog shows instead.
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "1.78"))
        camera.scan(activity, "5099900000086")
        assertTrue(dialogTexts().toString(), waitForDialogText("You have reached the most you can buy"))
    }

    @Test
    fun aLoyaltyPricedLineShowsItsUnitPrices() {
        val activity = startShop("gil@example.org")
        // Each scan gets 1.5 s to land before the next one.
        repeat(2) { camera.scan(activity, "5099900000031"); AppScreen.idleUntil(1_500) { false } } // eggs: 2.10, 1.85 with a card
        // Two at the card price: 2 × 1.85 = 3.70. The line shows both unit prices.
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "3.70"))
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.visibleTexts(activity).containsAll(listOf("£2.10", "£1.85 with Nectar")))
    }

    @Test
    fun nudgeRestrictedScanToDeleteCheckout() {
        val activity = startShop("cai@example.org", nudges = true)

        // The shop's start-shop nudge shows over the basket until dismissed.
        assertTrue(AppScreen.composeTexts(activity).toString(),
            AppScreen.idleUntil { AppScreen.composeTexts(activity).contains("Scan as you shop") })
        AppScreen.clickCompose(activity, "Close")
        assertTrue(AppScreen.composeTexts(activity).toString(),
            AppScreen.idleUntil { "Scan as you shop" !in AppScreen.composeTexts(activity) })

        // Once the basket is old enough (2 s on the stub) the offers tab carries a badge; opening that tab dismisses
        // it on the server (the badge comes down when the server answers), and the basket tab still holds the basket.
        val bar = activity.findViewById<BottomNavigationView>(R.id.navigationView)
        // The badge is a view tagged with the tab's id, so it is found by tag and is gone once
        // removed.
        fun badge() = bar.findViewWithTag<View>("custom_badge_${R.id.nectar}")
        assertTrue(AppScreen.idleUntil { badge() != null })
        // Selecting the item switches tabs as a tap would.
        bar.selectedItemId = R.id.nectar
        assertTrue(AppScreen.idleUntil { badge() == null })
        bar.selectedItemId = R.id.start_shopping
        assertTrue(AppScreen.waitForBasket(activity))

        // An age-restricted item joins a basket of a store that checks ages, under the age banner.
        camera.scan(activity, "5099900000062")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Red wine"))
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Includes an age restricted item"))

        // Scan to delete: razor blades leave the basket only once their barcode is scanned.
        camera.scan(activity, "5099900000093")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Razor blades"))
        // Cleared so that the wait below passes only once a processor is set again.
        camera.processor = null
        rowOf(activity, "Razor blades").findViewById<View>(R.id.deleteButton).performClick()
        assertTrue(dialogTexts().toString(), waitForDialogText("Remove item"))
        clickDialogText("Remove item")
        // The dialog names the item whose barcode it asks for.
        assertTrue(dialogTexts().toString(), waitForDialogText("Razor blades"))
        // the scan to delete, the scanner already open
        assertTrue("scanner not started", AppScreen.idleUntil { camera.processor != null })
        camera.show("5099900000093")
        assertTrue(AppScreen.visibleTexts(activity).toString(),
            AppScreen.idleUntil { AppScreen.visibleTexts(activity).none { it.contains("Razor blades") } })
        // Closes the scan-to-delete dialog before checkout.
        clickInDialog(R.id.actionButton)

        // Checkout leads to payment.
        activity.findViewById<View>(R.id.basket_view).findViewById<View>(R.id.click_button).performClick()
        assertTrue(AppScreen.visibleTexts(activity).toString(),
            AppScreen.idleUntil { activity.findViewById<View>(R.id.pay)?.isShown == true })
    }

    @Test
    fun phoneOnlyStoreTakesRestrictedItemsBack() {
        // Oxford pays by phone only (Google Pay ready here) and checks restrictions: no till can check an age.
        PaymentsClient.setTestAnswer(true, null)
        val activity = startShop("dan@example.org", 51.7520, -1.2577)
        camera.scan(activity, "5099900000062")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Red wine 75cl"))
        // Dismissing the notice returns to the scanner, and the wine is gone from the basket.
        AppScreen.click(activity, "Got it")
        assertTrue(AppScreen.visibleTexts(activity).toString(),
            AppScreen.idleUntil { activity.findViewById<View>(R.id.scan_button)?.isShown == true })
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.visibleTexts(activity).none { it.contains("Red wine") })
    }

    @Test
    fun clearShoppingWhenTheBasketIsGone() {
        val activity = startShop("eve@example.org")
        camera.scan(activity, "5099900000017")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Semi-skimmed milk"))

        // The shop is cancelled on the server (its open basket in Holborn, 0569): the next scan finds the basket gone.
        fun call(method: String, path: String, body: String?) = OkHttpClient().newCall(Request.Builder()
            .url(server.url() + "shop/api/v1/shops" + path).header("Authorization", "Bearer $access")
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }
        // Starting a shop in the same store answers with the open shop's id, which the DELETE then
        // cancels on the server without the app knowing.
        val id = JsonParser.parseString(call("PUT", "", """{"store_id":"0569"}""")).asJsonObject["shop_id"].asString
        call("DELETE", "/$id", null)
        camera.scan(activity, "5099900000017")
        // The next scan finds no basket, and the app offers to clear it.
        assertTrue(dialogTexts().toString(), waitForDialogText("Clear your basket?"))
        clickDialogText("Clear basket")
        // the basket is cleared and the app goes home: start shopping, no basket line left
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Start shop"))
        assertTrue(AppScreen.visibleTexts(activity).none { it.contains("Semi-skimmed milk") })
    }
}
