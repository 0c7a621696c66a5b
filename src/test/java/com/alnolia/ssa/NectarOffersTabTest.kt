package com.alnolia.ssa

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkFactory
import com.alnolia.ssa.domain.models.AuthToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** J17: the offers tab of a user with a linked card: opt in to prices, then the prices and the points by the filter. */
@RunWith(RobolectricTestRunner::class)
class NectarOffersTabTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty(NetworkFactory.LOCAL_SERVER, server.url())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty(NetworkFactory.LOCAL_SERVER)
        }
    }

    @Test
    fun optInListsThePricesAndTheFilterShowsThePoints() {
        val (access, refresh) = StubAccount.register(server, "points@example.org", "Secret-123")
        OkHttpClient().newCall(Request.Builder().url(server.url() + "identity/api/v1/users/me").header("Authorization", "Bearer $access")
            .patch("""{"nectar_card":"12345678909"}""".toRequestBody("application/json".toMediaType())).build()).execute().use {
            check(it.isSuccessful) { it.body?.string().orEmpty() }
        }
        val app = ApplicationProvider.getApplicationContext<Application>()
        NetworkFactory.createUserDataStorage(NetworkFactory.createSecureStorage(NetworkFactory.createSecurePreferences(app)))
            .apply { saveTokens(AuthToken(access, refresh)); setNectarCard("12345678909") }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
        val loyaltyApp = "com.ga.loyalty.android.nectar.activities"
        shadowOf(app.packageManager).apply {
            installPackage(PackageInfo().apply { packageName = loyaltyApp; applicationInfo = ApplicationInfo().apply { packageName = loyaltyApp } })
            val main = ComponentName(loyaltyApp, "$loyaltyApp.Main")
            addActivityIfNotPresent(main)
            addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }

        val activity = AppScreen.launch().get()
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Start shop"))
        activity.findViewById<View>(R.id.nectar).performClick()
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Unlock your prices"))
        AppScreen.click(activity, "Unlock your prices")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Coffee beans 1kg"))
        AppScreen.click(activity, "Points")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "when you spend"))
    }
}
