/*
 * Starts shops from the start screen of a user prepared by StubAccount.loggedIn.
 * AppScreen.givePosition sets the device position before Start shop is tapped, and the stub's
 * store at that position decides which screen follows, checked by waiting for its text. The camera
 * rule is created uninstalled and installed only by the QR test. The payments answer set there is
 * reset after every test. Other tests change permissions or connectivity callbacks, and the
 * connectivity test undoes its change in finally.
 */
package com.alnolia.ssa

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.wallet.PaymentsClient
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the start screen of a logged-in user, Start shop (by position) or the store's QR code opens a shop. */
@RunWith(RobolectricTestRunner::class)
class StartShopJobTest {
    companion object {
        @get:ClassRule @JvmStatic val stub = StubServerRule()
        private val server get() = stub.server
    }

    @get:Rule val closing = AppScreen.Closing()

    /**
     * The rule is created uninstalled, so only the test that calls install() gets the camera.
     */
    @get:Rule val camera = CameraStandInRule(installBeforeTest = false)

    /**
     * The payments answer is static, so it is reset after every test.
     */
    @After
    fun resetPayments() {
        PaymentsClient.setTestAnswer(false, null)
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This text marks the basket screen, the sign that a shop opened.
     */
    private val basket = "Scan an item to add it to your basket"

    private fun loggedIn(email: String): Activity {
        StubAccount.loggedIn(server, email)
        val activity = AppScreen.launch().get()
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Start shop"))
        return activity
    }

    /**
     * The position has to be set before the click, since starting a shop reads it.
     */
    private fun startAt(activity: Activity, lat: Double, lng: Double) {
        AppScreen.givePosition(lat, lng)
        AppScreen.click(activity, "Start shop")
    }

    @Test
    fun startShopAtAStoreOpensItsBasket() {
        val activity = loggedIn("cat@example.org")
        assertTrue(AppScreen.visibleTexts(activity).containsAll(listOf("\uD83D\uDC4B", "Hello Ann")))
        startAt(activity, 51.5202, -0.1140) // Holborn Local
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, basket))
    }

    @Test
    fun aShopStartsAfterTheAccessTokenExpired() {
        val activity = loggedIn("tia@example.org")
        // The stored access token no longer works, so the basket only appears if the app gets past
        // the expiry.
        server.expireAccessTokens()
        startAt(activity, 51.5202, -0.1140) // Holborn Local
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, basket))
    }

    @Test
    fun aSelectStoreTypeShowsTheNearStoresToConfirm() {
        val activity = loggedIn("dan@example.org")
        // Two stores are within reach of this point, so the app lists both and waits for Confirm.
        startAt(activity, 51.4085, -0.3064) // at Riverside Superstore, its neighbour within reach
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Riverside Food Hall"))
        assertTrue(AppScreen.visibleTexts(activity).contains("Riverside Superstore"))
        AppScreen.click(activity, "Confirm")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, basket))
    }

    @Test
    fun aClosedStoreShowsTheClosedScreen() {
        val activity = loggedIn("eve@example.org")
        startAt(activity, 51.5413, -0.1460) // Camden Market Hall, closed for mobile shopping
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "This store is closed"))
        assertTrue(AppScreen.visibleTexts(activity).contains("Camden Market Hall"))
        AppScreen.click(activity, "OK")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Start shop"))
    }

    @Test
    fun aClosedStoreNotYetLaunchedOffersTryAgain() {
        val activity = loggedIn("ida@example.org")
        startAt(activity, 51.5430, -0.0090) // Stratford Yard, closed and not launched
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Stratford Yard"))
        // Neither the closed screen's text nor the start button is shown, which proves a screen of
        // its own.
        assertFalse(AppScreen.visibleTexts(activity).any { it == "This store is closed" || it == "Start shop" })
        AppScreen.click(activity, "Try again")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Start shop"))
    }

    @Test
    fun withApproximateLocationOnlyStartShopAsksForPreciseLocation() {
        val activity = loggedIn("abe@example.org")
        // Only fine location is denied, while coarse stays granted from loggedIn, which leaves
        // approximate location alone.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        AppScreen.click(activity, "Start shop")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Please turn on precise location"))
        // the button is free for another try, not left loading
        assertTrue(AppScreen.visibleTexts(activity).contains("Start shop"))
    }

    @Test
    fun noStoreNearShowsTheNoStoresMessage() {
        val activity = loggedIn("fay@example.org")
        // No stub store lies near this position.
        startAt(activity, 53.4808, -2.2426)
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Shopping is not available right now"))
    }

    @Test
    fun aHybridStoreOnMobileDataOffersTheConnectivityTip() {
        val activity = loggedIn("gus@example.org")
        // The device reports its network (metered: mobile data) as Android does when it comes up
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Each registered callback gets the active network, which must not be null, or !! throws.
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(manager.activeNetwork!!) }
        try {
            startAt(activity, 51.5202, -0.1140)
            // The tip is a dialog, in a window of its own
            fun tip() = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
                .first().childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.dialog?.window?.decorView
            assertTrue(AppScreen.idleUntil { tip()?.findViewById<View>(R.id.second_button)?.isShown == true })
            // Choosing mobile data closes the tip and starts the shop
            tip()!!.findViewById<View>(R.id.second_button)!!.performClick() // Use mobile data
            // Waiting for null confirms the dialog fragment is gone before the basket is checked.
            assertTrue(AppScreen.idleUntil { tip() == null })
            assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, basket))
        } finally {
            // Running in finally undoes the onAvailable even when an assertion fails.
            shadowOf(manager).networkCallbacks.forEach { it.onLost(manager.activeNetwork!!) }
        }
    }

    /** A store that asks to confirm the location by its QR code (Canary Quay: confirm_location, qr_code). */
    @Test
    fun theStoreQrCodeOpensThatStoresBasket() {
        camera.install()
        val activity = loggedIn("hal@example.org")
        PaymentsClient.setTestAnswer(true, null) // Canary Quay takes mobile pay only: Google Pay is ready
        startAt(activity, 51.5054, -0.0235)
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Scan the code"))
        AppScreen.click(activity, "Scan the code")
        // This waits until the scanner is using the camera, so the shown codes reach it.
        camera.waitForScanner()
        camera.show("5000128104517") // not a store code: refused, scanning goes on
        // waitForText returns false after its 500 limit, and that is what must happen: the start
        // screen does not come back.
        assertFalse(AppScreen.waitForText(activity, "Hello Ann", 500))
        // The code is shown as a QR code, and the store query names the store whose basket opens.
        camera.show("retailer/<SSL>?store=2230", Barcode.QR_CODE)
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, basket))
    }
}
