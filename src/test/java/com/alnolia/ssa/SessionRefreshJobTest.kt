/*
 * Logs a user in on the stub, makes the stub expire every access token, then launches the app and
 * expects the start screen. The session must then hold a different access token. That difference
 * shows a refresh took place and the old token was not reused.
 */
package com.alnolia.ssa

import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A start with an expired access token refreshes it with the stored refresh token and goes on as logged in. */
@RunWith(RobolectricTestRunner::class)
class SessionRefreshJobTest {
    companion object {
        @get:ClassRule @JvmStatic val stub = StubServerRule()
        private val server get() = stub.server
    }

    @get:Rule val closing = AppScreen.Closing()

    @Test
    fun expiredTokenIsRefreshedAndTheStartGoesOn() {
        val (access, session) = StubAccount.loggedIn(server, "ann@example.org")
        server.expireAccessTokens()
        val activity = AppScreen.launch().get()
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Start shop"))
        assertNotEquals(access, session.getAccessToken())
    }
}
