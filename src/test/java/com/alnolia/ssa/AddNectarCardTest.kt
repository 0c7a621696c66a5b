/*
 * Checks adding a loyalty card for a user who holds tokens but has no card. Each test registers an
 * account on the class's stub server, saves its tokens in the app's secure user storage, and only
 * then launches the app through AppScreen. The first test types the number in and visits the info
 * screen on the way. The second gives the app a camera source and camera permission and feeds
 * barcodes to the scanner. Each test reads success back from the same storage through
 * getNectarCard, once the app has linked the card.
 */
package com.alnolia.ssa

import android.Manifest
import android.app.Activity
import android.app.Application
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.config.UserDataProvider
import app.network.NetworkFactory
import com.alnolia.ssa.domain.models.AuthToken
import com.google.android.gms.vision.CameraSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A logged-in user without a card is sent to add one at start; how to get one; it is scanned or typed and linked on the stub. */
@RunWith(RobolectricTestRunner::class)
class AddNectarCardTest {
    companion object {
        /**
         * One stub server serves the whole class and is shared by both tests; each test registers
         * its own email on it.
         */
        @get:ClassRule @JvmStatic val stub = StubServerRule()
        private val server get() = stub.server
    }

    @get:Rule val closing = AppScreen.Closing()

    /**
     * Built with installBeforeTest = false, so only the test that calls camera.install gets a
     * camera source.
     */
    @get:Rule val camera = CameraStandInRule(installBeforeTest = false)

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Registers the account with a fixed password and stores its access and refresh tokens where
     * the app reads its session, so launch finds a logged-in user. The returned storage is polled
     * later for the linked card.
     */
    private fun loggedInWithoutCard(email: String): UserDataProvider {
        val (access, refresh) = StubAccount.register(server, email, "Secret-123")
        return NetworkFactory.createUserDataStorage(NetworkFactory.createSecureStorage(NetworkFactory.createSecurePreferences(app)))
            .apply { saveTokens(AuthToken(access, refresh)) }
    }

    /**
     * Replaces the field's text and then taps the add button. The link request finishes in the
     * background, so callers poll afterwards.
     */
    private fun typeAndAdd(activity: Activity, number: String) {
        activity.findViewById<EditText>(R.id.input_field).setText(number)
        AppScreen.click(activity, "Add card")
    }

    @Test
    fun withoutCameraTheCardIsTypedInAndOnlyAValidNumberIsLinked() {
        val user = loggedInWithoutCard("typed@example.org")
        val activity = AppScreen.launch().get()
        // The visible texts are the failure message, showing which screen came up instead.
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Enter card number"))
        // how to get a card: the loyalty app's store page, then back
        AppScreen.click(activity, "How do I get a card?")
        assertTrue(AppScreen.waitForText(activity, "Get the app"))
        // The info screen replaces the entry prompt rather than covering it, so the prompt is no
        // longer shown.
        assertFalse(AppScreen.visibleTexts(activity).contains("Enter card number"))
        AppScreen.click(activity, "Get the app")
        // The store link is read from the intent Robolectric recorded, because no other app
        // actually starts.
        assertEquals("market://details?id=org.example.rewards", shadowOf(activity).nextStartedActivity.dataString)
        // The icon takes the user back from the info screen.
        activity.findViewById<View>(R.id.iconImage).performClick()
        assertTrue(AppScreen.waitForText(activity, "Enter card number"))
        // the info screen left, the window is not fullscreen: the status bar shows again
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN)
        AppScreen.click(activity, "Enter card number")
        assertTrue(AppScreen.waitForText(activity, "Add card"))

        typeAndAdd(activity, "12345678900")
        // A number that differs from the accepted one only in its last digit is refused: no card
        // is stored within one second.
        assertFalse(AppScreen.idleUntil(1_000) { user.getNectarCard().isNotEmpty() })
        typeAndAdd(activity, "12345678909")
        // The accepted number is stored exactly as typed.
        assertTrue(AppScreen.idleUntil { user.getNectarCard() == "12345678909" })
    }

    @Test
    fun scannedCardIsAcceptedOnlyWith299AndAValidNumber() {
        // The factory uses only the context and the detector it receives, and builds a plain
        // CameraSource around them.
        camera.install { context, detector, _, _, _, _ -> CameraSource.Builder(context, detector).build() }
        val user = loggedInWithoutCard("scanned@example.org")
        // Granted before launch, so the app can open the scanner that the next line waits for.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = AppScreen.launch().get()
        camera.waitForScanner()

        // Two refused codes: one starts with 298, and the other starts with 299 but differs from
        // the accepted code in its last digit. Neither opens the add screen within half a second.
        camera.show("29812345678909")
        camera.show("29912345678900")
        assertFalse(AppScreen.waitForText(activity, "Add card", 500))
        camera.show("29912345678909")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Add card"))
        // The field holds the scanned code without its first three digits: 29912345678909 gives
        // 12345678909.
        assertEquals("12345678909", activity.findViewById<EditText>(R.id.input_field).text.toString())
        AppScreen.click(activity, "Add card")
        assertTrue(AppScreen.idleUntil { user.getNectarCard() == "12345678909" })
    }
}
