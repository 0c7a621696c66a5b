/*
 * Launches the app from its launcher intent against a stub server shared by the class, once with
 * nothing stored and once with a logged-in account. It checks which first screen each start routes
 * to: the log-in screen or the start-shop screen.
 */
package com.alnolia.ssa

import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app started from its launcher intent routes by the stored session, card and permissions. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @get:ClassRule @JvmStatic val stub = StubServerRule()
        private val server get() = stub.server
    }

    @get:Rule val closing = AppScreen.Closing()

    @Test
    fun loggedOutStartShowsTheLauncher() {
        val activity = AppScreen.launch().get()
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Log in"))
    }

    @Test
    fun loggedInWithCardAndIntroductionSeenLandsOnStartShopping() {
        // The session is stored before launch because the app routes as it starts.
        StubAccount.loggedIn(server, "ann@example.org")
        val activity = AppScreen.launch().get()
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Start shop"))
    }
}
