/*
 * Covers the permission introduction shown to a logged-in user who lacks camera and location. The
 * test stores the tokens and card itself and grants nothing, so launch lands on the camera step.
 * answerPermissions plays the system dialog: it takes the request Robolectric recorded as an
 * activity started for result, sets the app's grants to match, and returns a result intent so the
 * app's own result handling runs. The steps follow the app's order: camera refused, which leads to
 * the settings rationale; camera granted, then Next; then location and Continue.
 */
package com.alnolia.ssa

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkFactory
import com.alnolia.ssa.domain.models.AuthToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A logged-in user without the camera and location permissions goes through the shop introduction. */
@RunWith(RobolectricTestRunner::class)
class ShopIntroductionJobTest {
    companion object {
        @get:ClassRule @JvmStatic val stub = StubServerRule()
        private val server get() = stub.server

        /** Answers the app's pending permission request as the system's dialog does: all it asked granted, or refused. */
        fun answerPermissions(activity: Activity, grant: Boolean) {
            // A permission request goes out as an activity started for result. Taking the next one
            // consumes it, so each call must follow exactly one request, and !! fails when none is
            // pending.
            val request = shadowOf(activity).nextStartedActivityForResult!!.intent
            val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            val app = ApplicationProvider.getApplicationContext<Application>()
            // The grants are changed on the application shadow, so later permission checks by the
            // app agree with the result returned below.
            if (grant) shadowOf(app).grantPermissions(*names) else shadowOf(app).denyPermissions(*names)
            val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { result }))
            AppScreen.idleUntil(300) { false }
        }
    }

    @get:Rule val closing = AppScreen.Closing()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun cameraThenLocationStepCloseTheIntroductionOnStartShopping() {
        val (access, refresh) = StubAccount.register(server, "ivy@example.org", "Secret-123")
        // Only the session is stored here, with no permission grants, which is what makes the
        // introduction appear.
        NetworkFactory.createUserDataStorage(NetworkFactory.createSecureStorage(NetworkFactory.createSecurePreferences(app))).apply {
            saveTokens(AuthToken(access, refresh))
            setNectarCard("29812345678901")
        }
        val activity = AppScreen.launch().get()
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Enable camera"))

        // Camera refused for good: the rationale offers the app's settings page
        AppScreen.click(activity, "Enable camera")
        // The first step must ask for the camera alone, in a list of exactly one name.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission!!.requestedPermissions.toList())
        answerPermissions(activity, grant = false)
        // SettingsJobTest.clickInDialog finds the rationale through its dialog fragment tag, the
        // same one the settings dialogs use.
        SettingsJobTest.clickInDialog(activity, "Settings")
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // Camera granted: Next leads to the location step
        AppScreen.click(activity, "Enable camera")
        answerPermissions(activity, grant = true)
        AppScreen.click(activity, "Next")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Are you in the store?"))
        AppScreen.click(activity, "Next")
        // contains, not equals, lets the location request include other names alongside fine
        // location.
        assertTrue(shadowOf(activity).lastRequestedPermission!!.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        answerPermissions(activity, grant = true)
        AppScreen.click(activity, "Continue")
        // After Continue the introduction closes and the start screen shows.
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Start shop"))
        // the start-up loads the user after the introduction: the greeting carries the first name
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Hello Ann"))
    }
}
