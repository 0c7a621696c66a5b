/*
 * Starts the real consent SDK headlessly under Robolectric. It checks that ConsentStateManager's
 * stateFlow reports each category from saved consent, whether that consent is set through the SDK
 * directly or by pressing buttons in the SDK's preference centre inside a test activity. sdk,
 * service and states share one SDK instance, so consent saved anywhere is what states reads. start
 * must run before anything else in a test. Each change is followed by idling the main looper
 * before the state is read.
 */
package app.consent

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.alnolia.ssa.R
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.DataModel.OTUXParams
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import either.CallResult
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until MainApplication is in the build
class ConsentStateManagerTest {

    /**
     * The theme is set before super.onCreate so the preference-centre fragment can inflate its
     * Material views inside this activity.
     */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val sdk = OTPublishersHeadlessSDK(app)
    private val service = OneTrustManager(sdk, app)
    private val states = ConsentStateManager(app, service)

    private fun start() {
        // The app's own UX parameters (the build does not package assets yet, so they are read from the source tree).
        val ux = JSONObject(File("src/main/assets/ot_ui_params.json").readText())
        val params = OTSdkParams.SdkParamsBuilder.newInstance()
            .setOTUXParams(OTUXParams.OTUXParamsBuilder.newInstance().setUXParams(ux).build()).build()
        // startSdk suspends, so runBlocking waits for it, and the test goes no further unless it
        // answers CallResultSuccess.
        assertTrue(runBlocking { sdk.startSdk("", "", "en-GB", params) } is CallResult.CallResultSuccess)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun assertState(vararg accepted: Boolean?) {
        shadowOf(Looper.getMainLooper()).idle()
        // The values are compared in the order strictly necessary, performance, functional,
        // targeting; null means no choice has been made yet.
        val s = states.stateFlow.value
        assertEquals(accepted.toList(), listOf(s.isStrictlyNecessaryAccepted, s.isPerformanceAccepted, s.isFunctionalAccepted, s.isTargetingAccepted))
    }

    @Test
    fun eachCategoryFollowsItsOwnGroupsSavedConsent() {
        start()
        // Right after start only the strictly necessary category is accepted; the other three have
        // no choice yet.
        assertState(true, null, null, null)
        sdk.updatePurposeConsent(ConsentCategory.Performance.code, true)
        sdk.updatePurposeConsent(ConsentCategory.Targeting.code, true)
        // Once consent is saved, the functional category, which was never updated, reads false
        // instead of null.
        sdk.saveConsent("Preference Center - Confirm")
        assertState(true, true, false, true)
    }

    @Test
    fun choicesFromThePreferenceCentreReachTheState() {
        start()
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        service.showPreferenceCenter(activity)
        shadowOf(Looper.getMainLooper()).idle()
        fun click(id: Int) {
            // The fragment is looked up by its OT_PC tag on every click, because the preference
            // centre is shown again between choices.
            val pc = activity.supportFragmentManager.findFragmentByTag("OT_PC")!!
            pc.requireView().findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        click(R.id.btn_allow_all)
        assertState(true, true, true, true)
        // The centre is opened again before the second choice so that reject all is pressed on a
        // fresh view.
        service.showPreferenceCenter(activity)
        shadowOf(Looper.getMainLooper()).idle()
        click(R.id.btn_reject_all)
        assertState(true, false, false, false)
    }
}
