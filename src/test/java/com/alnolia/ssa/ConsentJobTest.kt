/*
 * Switches the consent banner flag on in the app's stored preferences and opens Settings through
 * SettingsJobTest. It answers the preference centre twice: reject all in the banner shown at
 * start, then allow all after Manage consent. After each choice it builds a web view with the
 * app's ConsentWebViewApplier and fires the page-finished callback. It then reads the consent
 * groups from the script the shadow web view evaluated last.
 */
package com.alnolia.ssa

import android.app.Application
import android.os.Looper
import android.webkit.WebView
import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.consent.OneTrustManager
import app.security.SecurePreferences
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import consent.ConsentWebViewApplier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** With the consent banner switched on, the start asks for consent, Settings → Manage consent changes it, and
 * each choice reaches the pages the web views load. */
@RunWith(RobolectricTestRunner::class)
class ConsentJobTest {
    companion object {
        @get:ClassRule @JvmStatic val stub = StubServerRule()
        private val server get() = stub.server
    }

    @get:Rule val closing = AppScreen.Closing()

    @Test
    fun bannerAtStartAndManageConsentInSettingsReachWebPages() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The app copies the remote switch into dataStore.xml once remote config has answered; the switch is on.
        shadowOf(Looper.getMainLooper()).idle()
        // commit writes the flag synchronously, so it is stored before the settings screen is
        // opened.
        SecurePreferences(app, "", "dataStore.xml").edit().putBoolean("enable_one_trust_banner", true).commit()
        val activity = SettingsJobTest.openSettings("ann@example.org", server)
        // The banner (a dialog of its own window) shows at start while no choice is saved.
        chooseInPreferenceCentre(activity, R.id.btn_reject_all)
        // Reject all leaves only the first group at 1.
        assertEquals("C0001:1,C0002:0,C0003:0,C0004:0", webPageConsent(activity, app))

        SettingsJobTest.clickRow(activity, "Manage consent")
        chooseInPreferenceCentre(activity, R.id.btn_allow_all)
        assertEquals("C0001:1,C0002:1,C0003:1,C0004:1", webPageConsent(activity, app))
    }

    private fun chooseInPreferenceCentre(activity: Activity, button: Int) {
        val fragments = (activity as FragmentActivity).supportFragmentManager
        // The preference centre is the fragment tagged OT_PC; wait until its view exists, click
        // the button, then wait until the fragment is gone before reading the result.
        assertTrue(AppScreen.idleUntil { fragments.findFragmentByTag("OT_PC")?.view != null })
        fragments.findFragmentByTag("OT_PC")!!.requireView().findViewById<View>(button).performClick()
        assertTrue(AppScreen.idleUntil { fragments.findFragmentByTag("OT_PC") == null })
    }

    /** The consent per group in the script that a web view of the app runs in each page it loads. */
    private fun webPageConsent(activity: Activity, app: Application): String {
        // A fresh view each time, so only the script injected for this choice is read.
        val page = WebView(activity)
        ConsentWebViewApplier(OneTrustManager(OTPublishersHeadlessSDK(app), app)).applyTo(page)
        // No page really loads off a device; calling onPageFinished directly makes the applier's
        // client run its script.
        shadowOf(page).webViewClient.onPageFinished(page, "http://localhost/page")
        // Pulls the value of "groups" out of the script text; the !! fails the test if the script
        // has none.
        return Regex("\"groups\":\"([^\"]*)\"").find(shadowOf(page).lastEvaluatedJavascript)!!.groupValues[1]
    }
}
