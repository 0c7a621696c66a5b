/*
 * Drives the Account details screens of Settings in the running app against the stub server. The
 * tests check when each save button is enabled, what the server answers and what ends up in the
 * stored user. Each test opens Settings logged in as its own account, changes one thing and
 * follows the app back to Account details or on to the next screen. Stored values are read through
 * a fresh user storage each time, so they show what has been written to the secure preferences.
 */
package com.alnolia.ssa

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkFactory
import com.alnolia.ssa.presentation.views.shared.EditTextView
import com.alnolia.ssa.presentation.views.shared.PasswordTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account edits reached from Settings → Account details, saved through the stub server. */
@RunWith(RobolectricTestRunner::class)
class AccountEditJobTest {
    companion object {
        @get:ClassRule @JvmStatic val stub = StubServerRule()
        private val server get() = stub.server
    }

    @get:Rule val closing = AppScreen.Closing()

    /**
     * A new storage on every call reads the current values, so an idleUntil on it sees a save as
     * soon as it lands.
     */
    private fun storage() = ApplicationProvider.getApplicationContext<Application>().let {
        NetworkFactory.createUserDataStorage(NetworkFactory.createSecureStorage(NetworkFactory.createSecurePreferences(it)))
    }

    @Test
    fun changeNameSavesOnlyAChangedNameAndStoresTheServersNames() {
        val activity = SettingsJobTest.openSettings("name@example.org", server)
        SettingsJobTest.clickRow(activity, "Account details")
        SettingsJobTest.clickRow(activity, "Name")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Ann Lee"))
        val save = activity.findViewById<View>(R.id.flat_button)
        // Nothing has been typed yet, so there is nothing to save.
        assertFalse(save.isEnabled)
        // the stored name typed again, or a field emptied, is no change
        activity.findViewById<EditTextView>(R.id.first_field_input).text = "Ann"
        activity.findViewById<EditTextView>(R.id.second_field_input).text = ""
        // Turns the looper for 200 ms with a condition that never holds, so any delayed enabling
        // of the button has had its chance before the assert.
        AppScreen.idleUntil(200) { false }
        assertFalse(save.isEnabled)

        activity.findViewById<EditTextView>(R.id.first_field_input).text = "Bo"
        activity.findViewById<EditTextView>(R.id.second_field_input).text = "Lee"
        // A new first name with a last name enables the save.
        assertTrue(AppScreen.idleUntil { save.isEnabled })
        save.performClick()
        // The new first name reaches storage only after the server has answered the save.
        assertTrue(AppScreen.idleUntil { storage().getFirstName() == "Bo" })
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Account details"))
    }

    @Test
    fun changePasswordNeedsAValidNewPasswordAndTheRightCurrentOne() {
        val activity = SettingsJobTest.openSettings("pass@example.org", server)
        SettingsJobTest.clickRow(activity, "Account details")
        SettingsJobTest.clickRow(activity, "Password")
        assertTrue(AppScreen.waitForText(activity, "Update password"))
        // The current password goes in editText and the new one in password_field.
        val current = activity.findViewById<PasswordTextView>(R.id.editText)
        val new = activity.findViewById<PasswordTextView>(R.id.password_field)
        val submit = activity.findViewById<View>(R.id.submit_button)

        // A too-short new password keeps submit disabled and brings up the criteria message,
        // whatever the current one is.
        new.text = "short"
        current.text = "Wrong-123"
        AppScreen.idleUntil(200) { false }
        assertFalse(submit.isEnabled)
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "required criteria"))

        // A valid new password enables submit; the stub then refuses the wrong current password
        // and the app shows its message.
        new.text = "Better-Secret-456"
        current.text = "Wrong-1234"
        assertTrue(AppScreen.idleUntil { submit.isEnabled })
        submit.performClick()
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "current password is incorrect"))

        // With the right current password the change goes through and the app returns to Account
        // details.
        current.text = "Secret-123"
        submit.performClick()
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Account details"))
    }

    @Test
    fun changeEmailNeedsTwoMatchingAddressesThenAsksToVerifyTheNewOne() {
        val activity = SettingsJobTest.openSettings("old@example.org", server)
        SettingsJobTest.clickRow(activity, "Account details")
        SettingsJobTest.clickRow(activity, "Email address")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "old@example.org"))
        val submit = activity.findViewById<View>(R.id.flat_button)
        // The new address goes in second_edit_text and its repeat in first_edit_text; a repeat
        // with two letters swapped, or one that isn't an address, keeps submit disabled.
        activity.findViewById<EditTextView>(R.id.second_edit_text).text = "new@example.org"
        activity.findViewById<EditTextView>(R.id.first_edit_text).text = "nwe@example.org"
        AppScreen.idleUntil(200) { false }
        assertFalse(submit.isEnabled)
        activity.findViewById<EditTextView>(R.id.first_edit_text).text = "not an email"
        AppScreen.idleUntil(200) { false }
        assertFalse(submit.isEnabled)

        activity.findViewById<EditTextView>(R.id.first_edit_text).text = "new@example.org"
        assertTrue(AppScreen.idleUntil { submit.isEnabled })
        submit.performClick()
        // the verify screen is drawn by Compose: it is found as the shown fragment
        fun shown(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.filter { it.isVisible }.flatMap { listOf(it) + shown(it.childFragmentManager) }
        // The search covers visible fragments and, depth first, those of their child managers.
        assertTrue(AppScreen.idleUntil { shown((activity as androidx.fragment.app.FragmentActivity).supportFragmentManager)
            .any { it is com.alnolia.ssa.presentation.views.settings.verifyEmail.VerifyEmailFragment } })
        // Once the verify screen shows, the stored email is already the new address.
        assertEquals("new@example.org", storage().getEmail())
    }

    @Test
    fun changeCardStoresTheMaskedCardUntilTheDailyLimitThenShowsTheCallCentre() {
        val activity = SettingsJobTest.openSettings("card@example.org", server)
        // Goes through Account details to the card screen, checks that ten digits keep submit
        // disabled and that the given card enables it, then submits.
        fun changeCard(card: String) {
            SettingsJobTest.clickRow(activity, "Account details")
                SettingsJobTest.clickRow(activity, "Nectar")
            assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Change card"))
            val field = activity.findViewById<android.widget.EditText>(R.id.nectar_number_text)
            val submit = activity.findViewById<View>(R.id.submit_button)
            field.setText("1234567890")
            AppScreen.idleUntil(200) { false }
            assertFalse(submit.isEnabled)
            field.setText(card)
            assertTrue(AppScreen.idleUntil { submit.isEnabled })
            submit.performClick()
        }
        changeCard("12345678909")
        // Only a masked form of the card is stored: asterisks followed by its last four digits.
        assertTrue(AppScreen.idleUntil { storage().getNectarCard().endsWith("8909") && storage().getNectarCard().startsWith("*") })

        // two more changes the same day reach the stub's limit; the next is refused with the call-centre code
        val client = okhttp3.OkHttpClient()
        // Two more card changes go straight to the stub with the stored access token, each of
        // which must succeed, which brings the stub to its daily limit.
        listOf("12345678917", "12345678925").forEach {
            client.newCall(okhttp3.Request.Builder().url(server.url() + "identity/api/v1/users/me")
                .header("Authorization", "Bearer " + storage().getAccessToken())
                .patch(okhttp3.RequestBody.create(null, "{\"nectar_card\":\"$it\"}".toByteArray())).build())
                .execute().use { r -> assertTrue(r.code.toString(), r.isSuccessful) }
        }
        // Gives the app 300 ms before the next change through the screen.
        AppScreen.idleUntil(300) { false }
        changeCard("12345678933")
        // The refused change stores a call-centre number, disables the card field and keeps the
        // first card stored.
        assertTrue(AppScreen.idleUntil { storage().getCallCentreNumber().isNotEmpty() })
        assertFalse(activity.findViewById<View>(R.id.nectar_number_text).isEnabled)
        assertTrue(storage().getNectarCard().endsWith("8909"))
    }
}
