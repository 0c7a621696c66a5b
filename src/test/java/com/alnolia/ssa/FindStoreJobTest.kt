/*
 * Walks from Settings into Find a SmartShop store and checks three states of the store list
 * against the stub server. With location denied the list is ordered by name. With the server
 * stopped an error view shows. After the server restarts on the same port, retry and granted
 * location order the list by distance from a given position. The server property writes through to
 * the rule, so the new StubServer replaces the stopped one for every later read.
 */
package com.alnolia.ssa

import android.Manifest
import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Settings → Find a SmartShop store: the stores by name, the error view and its retry, the stores by distance. */
@RunWith(RobolectricTestRunner::class)
class FindStoreJobTest {
    companion object {
        @get:ClassRule @JvmStatic val stub = StubServerRule()
        /**
         * Settable so that a restarted server replaces the stopped one in the class rule.
         */
        private var server: StubServer
            get() = stub.server
            set(value) { stub.server = value }
    }

    @get:Rule val closing = AppScreen.Closing()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Both location permissions, denied together in the first part of the test.
     */
    private val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** The names of the visible stores in screen order. */
    private fun storeNames(activity: Activity, names: List<String>) = AppScreen.visibleTexts(activity).filter { it in names }

    @Test
    fun theStoresByNameThenAfterAFailureAndRetryByDistance() {
        val activity = SettingsJobTest.openSettings("joy@example.org", server)
        SettingsJobTest.clickRow(activity, "Find a SmartShop store")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Use my location"))
        val names = listOf("Camden Market Hall", "Canary Quay", "Greenwich Corner", "Holborn Local", "Test Lab Store")

        // Location refused: every store, by name
        shadowOf(app).denyPermissions(*location)
        AppScreen.click(activity, "Use my location")
        ShopIntroductionJobTest.answerPermissions(activity, grant = false)
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Canary Quay"))
        // Only the first three names are compared.
        assertEquals(listOf("Camden Market Hall", "Canary Quay", "Greenwich Corner"), storeNames(activity, names).take(3))
        // each row tells how the store is paid (Camden: at the till only; Canary Quay: by phone only)
        val texts = AppScreen.visibleTexts(activity)
        // The texts after a store's name up to the next store name, that is the rest of its row.
        fun row(name: String) = texts.drop(texts.indexOf(name) + 1).takeWhile { it !in names }
        assertTrue(texts.toString(), "Pay at the till" in row("Camden Market Hall"))
        assertTrue(texts.toString(), "Pay with your phone" in row("Canary Quay"))

        // The store service down: the error view; its retry loads the stores by name again
        val port = URI(server.url()).port
        // Keeps the port, so the restarted server answers at the same address the app already
        // uses.
        server.stop()
        // Given before the location request, so the failing load and the later distance ordering
        // use this position.
        AppScreen.givePosition(51.5202, -0.1140) // at Holborn Local
        AppScreen.click(activity, "Use my location")
        ShopIntroductionJobTest.answerPermissions(activity, grant = true)
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "The store list could not be loaded"))
        // No store rows remain beside the error view.
        assertTrue(storeNames(activity, names).isEmpty())
        server = StubServer.start(port)
        // Retry loads the list by name again, not by distance.
        AppScreen.click(activity, "Try again")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Camden Market Hall"))

        // Location granted: the nearest stores first, with their distance
        AppScreen.click(activity, "Use my location")
        // Waits until Holborn Local leads, since the by-name list may still be on screen for a
        // while.
        assertTrue(AppScreen.idleUntil { storeNames(activity, names).firstOrNull() == "Holborn Local" })
        assertEquals(listOf("Holborn Local", "Test Lab Store", "Camden Market Hall"), storeNames(activity, names))
        // The given position is at Holborn Local, so its distance shows as 0.00 miles.
        assertTrue(AppScreen.visibleTexts(activity).contains("0.00 miles"))
    }
}
