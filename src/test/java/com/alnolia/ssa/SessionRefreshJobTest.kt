package com.alnolia.ssa

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkFactory
import com.alnolia.ssa.domain.models.AuthToken
import org.junit.AfterClass
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** A start with an expired access token refreshes it with the stored refresh token and goes on as logged in. */
@RunWith(RobolectricTestRunner::class)
class SessionRefreshJobTest {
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
    fun expiredTokenIsRefreshedAndTheStartGoesOn() {
        val (access, refresh) = StubAccount.register(server, "ann@example.org", "Secret-123")
        val app = ApplicationProvider.getApplicationContext<Application>()
        val session = NetworkFactory.createUserDataStorage(NetworkFactory.createSecureStorage(NetworkFactory.createSecurePreferences(app)))
        session.saveTokens(AuthToken(access, refresh))
        session.setNectarCard("29812345678901")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
        server.expireAccessTokens()
        val activity = AppScreen.launch().get()
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Start shop"))
        assertNotEquals(access, session.getAccessToken())
    }
}
