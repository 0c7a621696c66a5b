package com.alnolia.ssa.presentation.views.draviTia.setup

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.SharedPrefsSecureStorage
import app.config.UserSessionStore
import app.security.SecurePreferences
import identity.migration.MigrationDeferralReader
import identity.migration.MigrationDeferralWriter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until MainApplication is in the build
class DraviTiaSetupViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun viewModel() = DraviTiaSetupViewModel(
        MigrationDeferralReader(context),
        MigrationDeferralWriter(context),
        UserSessionStore(SharedPrefsSecureStorage(SecurePreferences(context, "", "test.xml")))
    ).apply { initialize() }

    @Test
    fun migrationIsDeferredAtMostThreeTimesAcrossScreens() {
        repeat(2) { viewModel().onDefer() }
        val third = viewModel()
        assertEquals(2, third.state.value.consumedDeferralsCount)
        third.onDefer()
        third.onDefer()
        viewModel().onDefer()
        assertEquals(3, MigrationDeferralReader(context).getDeferralCount())
        assertEquals(3, viewModel().state.value.consumedDeferralsCount)
    }
}
