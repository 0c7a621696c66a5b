/*
 * Uses SettingsJobTest's helpers to log in and open settings rows, then checks two screens.
 * Preferences must store the keep-screen-on choice in the app's secure user storage. Contact us
 * must start a dial intent and open the FAQ page. Robolectric records started activities, so the
 * dial is checked without leaving the app.
 */
package com.alnolia.ssa

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.CompoundButton
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Preferences (keep screen on, biometric log-in) and contact us (FAQ page, call), reached from Settings. */
@RunWith(RobolectricTestRunner::class)
class PreferencesContactJobTest {
    companion object {
        @get:ClassRule @JvmStatic val stub = StubServerRule()
        private val server get() = stub.server
    }

    @get:Rule val closing = AppScreen.Closing()

    @Test
    fun keepScreenOnSwitchIsStoredAndBiometricFollowsTheDevice() {
        val activity = SettingsJobTest.openSettings("prefs@example.org", server)
        SettingsJobTest.clickRow(activity, "Preferences")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Keep screen on while shopping"))
        // Both rows use the same toggle id, so each switch is looked up inside its own row.
        val screenOn = activity.findViewById<android.view.View>(R.id.item1).findViewById<CompoundButton>(R.id.toggle)
        val biometric = activity.findViewById<android.view.View>(R.id.item).findViewById<CompoundButton>(R.id.toggle)
        // Keep screen on starts checked, so the later tap turns it off.
        assertTrue(screenOn.isChecked)
        // the biometric switch is offered only where the device has biometrics, and then follows the user's tap
        if (biometric.isEnabled) {
            val was = biometric.isChecked
            biometric.performClick()
            // Runs the loopers for 200 ms so the click's work settles before the state is read.
            AppScreen.idleUntil(200) { false }
            assertEquals(!was, biometric.isChecked)
        } else assertFalse(biometric.isChecked)

        screenOn.performClick()
        AppScreen.idleUntil(200) { false }
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The storage is built the same way the app builds it; after the tap, the screen-on choice
        // must no longer be unset.
        val storage = NetworkFactory.createUserDataStorage(NetworkFactory.createSecureStorage(NetworkFactory.createSecurePreferences(app)))
        assertFalse(storage.isScreenOnWhileShoppingUnset())
    }

    @Test
    fun contactUsCallsTheCentreAndOpensTheFaqPage() {
        val activity = SettingsJobTest.openSettings("contact@example.org", server)
        SettingsJobTest.clickRow(activity, "Contact us")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Call us"))
        AppScreen.click(activity, "Call us")
        // nextStartedActivity returns the intent the app asked to start and removes it from the
        // record; ACTION_DIAL only fills the dialer and places no call.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:01632960000"), dial.data)

        AppScreen.click(activity, "FAQs")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Frequently asked questions"))
    }
}
