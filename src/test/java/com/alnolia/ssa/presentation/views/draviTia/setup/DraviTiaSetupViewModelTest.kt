/*
 * Runs two DraviTiaSetupViewModel instances one after the other over one Robolectric context and
 * checks their deferral counts, the stored count and the events sent.
 */
package com.alnolia.ssa.presentation.views.draviTia.setup

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkFactory
import identity.migration.MigrationDeferralReader
import identity.migration.MigrationDeferralWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The migration offer may be skipped at most three times; the count outlives the screen. */
@RunWith(RobolectricTestRunner::class)
class DraviTiaSetupViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Built fresh on each call over the same context, so a later instance reads what an earlier
     * one's writer stored.
     */
    private fun viewModel() = DraviTiaSetupViewModel(MigrationDeferralReader(context), MigrationDeferralWriter(context),
        NetworkFactory.createUserDataStorage(NetworkFactory.createSecureStorage(NetworkFactory.createSecurePreferences(context))))

    @Test
    fun skipIsAllowedThreeTimesThenRefused() {
        val first = viewModel().apply { initialize() }
        val events = mutableListOf<DraviTiaSetupViewModel.Event>()
        CoroutineScope(Dispatchers.Main).launch { first.events.collect { events += it } }
        // Idling the main looper runs the launched collector before any deferral.
        shadowOf(Looper.getMainLooper()).idle()
        first.onDefer()
        first.onDefer()
        // Idled again so that anything the deferrals posted to the main looper has run before the
        // count is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, first.state.value.consumedDeferralsCount)

        val again = viewModel().apply { initialize() }
        assertEquals(2, again.state.value.consumedDeferralsCount)
        again.onDefer()
        // This is the fourth deferral overall, and the count stays at 3.
        again.onDefer()
        assertEquals(3, again.state.value.consumedDeferralsCount)
        assertEquals(3, MigrationDeferralReader(context).getDeferralCount())
        // Only the first instance's events are collected, so its two deferrals are all that show
        // here.
        assertEquals(listOf(DraviTiaSetupViewModel.Event.Deferred, DraviTiaSetupViewModel.Event.Deferred), events)
    }
}
