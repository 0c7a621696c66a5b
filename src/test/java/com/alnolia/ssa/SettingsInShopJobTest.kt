/*
 * Checks settings while a shop is open: the cancel-shop row and its confirm dialog, a cancel the
 * server refuses, and the locked card screen. Each test starts a shop by position and opens
 * settings from the basket tab. It then asks the stub directly, as the same user, for the shop's
 * state. The result is checked at the server as well as on screen.
 */
package com.alnolia.ssa

import android.app.Activity
import android.view.View
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** While a shop is in progress: settings offers cancel shop, and the card can't be changed. */
@RunWith(RobolectricTestRunner::class)
class SettingsInShopJobTest {
    companion object {
        @get:ClassRule @JvmStatic val stub = StubServerRule()
        private val server get() = stub.server
    }

    @get:Rule val closing = AppScreen.Closing()

    @get:Rule val camera = CameraStandInRule()

    /**
     * Set by settingsInShop before asUser sends it; empty until then.
     */
    private var token = ""

    /** A logged-in user starts a shop at Holborn Local, then opens settings. */
    private fun settingsInShop(email: String): Activity {
        // the card is the account's on the server too: each pass through start-up stores what users/me answers
        token = StubAccount.loggedIn(server, email, linked = "12345678909").first
        val activity = AppScreen.startShopAt(51.5202, -0.1140)
        // the basket is in the basket tab, under the app bar: its settings button opens settings there
        activity.findViewById<View>(R.id.second_button).performClick()
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Account details"))
        return activity
    }

    /** A request to the stub as the logged-in user, at Holborn Local. */
    private fun asUser() = Request.Builder().header("Authorization", "Bearer $token").header("X-Store-Id", "0569")

    /** The stub's answer for the user's shop [id] at Holborn Local ([id] 0: the open one, opening one if none). */
    private fun shop(id: String = "0"): com.google.gson.JsonObject {
        val request = asUser()
        // Id "0" sends a PUT to the shops endpoint, which opens a shop or returns the open one;
        // any other id reads that shop's status. Both answers are JSON objects with fields such as
        // shop_id and status.
        if (id == "0") request.url(server.url() + "shop/api/v1/shops")
            .put("""{"store_id":"0569"}""".toRequestBody("application/json".toMediaType()))
        else request.url(server.url() + "shop/api/v1/shops/$id/status?store_id=0569")
        // The body is parsed as a JSON object; a body that is not an object throws.
        return OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    @Test
    fun cancelShopAsksThenCancelsTheBasketAndReturnsToStartShopping() {
        val activity = settingsInShop("cancel@example.org")
        val id = shop()["shop_id"].asString
        SettingsJobTest.clickRow(activity, "Cancel shop")
        // Keep shopping dismisses the dialog, so the stub must still hold the shop as active.
        SettingsJobTest.clickInDialog(activity, "KEEP SHOPPING")
        assertEquals("active", shop(id)["status"].asString)

        SettingsJobTest.clickRow(activity, "Cancel shop")
        SettingsJobTest.clickInDialog(activity, "CANCEL SHOP")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Start shop"))
        assertEquals("user_cancelled", shop(id)["status"].asString)
        // no shop in progress: settings no longer offers to cancel one
        activity.findViewById<View>(R.id.second_button).performClick()
        assertTrue(AppScreen.waitForText(activity, "Account details"))
        assertFalse(AppScreen.visibleTexts(activity).contains("Cancel shop"))
    }

    @Test
    fun aCancelTheServerRefusesShowsItsErrorAndOkOnlyClosesIt() {
        val activity = settingsInShop("refused@example.org")
        val id = shop()["shop_id"].asString
        // the shop was cancelled already (another phone), so the server refuses this cancel
        OkHttpClient().newCall(asUser().url(server.url() + "shop/api/v1/shops/$id?store_id=0569").delete().build()).execute().close()
        SettingsJobTest.clickRow(activity, "Cancel shop")
        SettingsJobTest.clickInDialog(activity, "CANCEL SHOP")
        SettingsJobTest.clickInDialog(activity, "OK")
        // OK only closes the error dialog: no activity has been started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theCardCantBeChangedWhileAShopIsInProgress() {
        val activity = settingsInShop("incard@example.org")
        SettingsJobTest.clickRow(activity, "Account details")
        SettingsJobTest.clickRow(activity, "Nectar")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "when you are not shopping"))
        // With a shop in progress the card screen hides both its submit button and its number
        // field.
        assertFalse(activity.findViewById<View>(R.id.submit_button).isShown)
        assertFalse(activity.findViewById<View>(R.id.nectar_number_text).isShown)
    }
}
