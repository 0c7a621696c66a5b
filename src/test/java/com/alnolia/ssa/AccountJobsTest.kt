/*
 * Runs the app's account flows end to end under Robolectric, from the real start screen, against a
 * stub server shared by the class. The flows covered are sign-up, onboarding, log-in with its
 * refusals, the forgotten password, the registration code and the identity migration. The
 * companion's helpers find views and Compose semantics nodes, type and click, then turn the main
 * looper so posted work runs before the next assertion; BiometricLoginJobTest calls some of them
 * too. Each test registers its own email on the shared server. Tests that need a given failure put
 * a proxy in place of the presenter's identity service.
 */
package com.alnolia.ssa

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.api.ApiServiceIdentity
import app.network.NetworkFactory
import app.result.Result
import com.alnolia.ssa.domain.models.DataError
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The account jobs run from the start, logged out, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    companion object {
        @get:ClassRule @JvmStatic val stub = StubServerRule()
        /**
         * A getter, so each use reads the server the rule holds at that moment.
         */
        private val server get() = stub.server

        /**
         * Finds the first EditText inside the view with this id, searching depth first and
         * including the view itself; the !! fails the test when there is none.
         */
        private fun input(activity: Activity, id: Int): EditText {
            fun find(view: View): EditText? = when (view) {
                is EditText -> view
                is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
                else -> null
            }
            return find(activity.findViewById(id))!!
        }

        /** Types [text] into the input inside the field [id]. */
        fun type(activity: Activity, id: Int, text: String) {
            // Idling the main looper runs the text watchers and anything they post, so a button's
            // enabled state is current when the test checks it next.
            input(activity, id).setText(text)
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Clicks [text] on the dialog on screen (the app's dialogs are windows of their own); false without one. */
        fun dialogClick(text: String): Boolean {
            // Waits, with a bound of 5_000 passed to AppScreen.idleUntil, for the latest dialog to
            // be showing. A missing dialog gives false, while a dialog without the text fails
            // below.
            val dialog = AppScreen.idleUntil(5_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
            if (!dialog) return false
            fun find(view: View): View? {
                // The match ignores case and takes the first TextView found depth first, which
                // covers buttons, since Button extends TextView.
                if (view is android.widget.TextView && view.text.toString().equals(text, true)) return view
                if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
                return null
            }
            // The search starts from the dialog window's own decor view, since the dialog is not
            // under the activity's views.
            val root = ShadowDialog.getLatestDialog().window!!.decorView
            val button = find(root) ?: error("no \"$text\" on the dialog")
            button.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return true
        }

        /** The Compose nodes on screen (merged as a user sees them), found by text or test tag. */
        fun composeNode(activity: Activity, textOrTag: String, merged: Boolean = true): SemanticsNode? {
            // Gathers every Compose host in the activity window, since one screen can hold several
            // of them next to plain Views.
            val roots = mutableListOf<ViewRootForTest>()
            fun walk(view: View) {
                if (view is ViewRootForTest) roots += view
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(activity.window.decorView)
            // A node matches by exact test tag, or by a text equal to the argument ignoring case;
            // the first match across all hosts wins, and null means none.
            return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged) }.firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.TestTag) == textOrTag ||
                    node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.equals(textOrTag, true) } == true
            }
        }

        /** Turns the main looper, frames included, until the Compose screen shows [textOrTag]. */
        fun waitForCompose(activity: Activity, textOrTag: String) = AppScreen.idleUntil {
            // idleFor moves the clock on by 20 ms, so frames are drawn and Compose can recompose;
            // each check runs after one such step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            composeNode(activity, textOrTag) != null
        }

        fun composeClick(activity: Activity, textOrTag: String) {
            // Runs the node's click action straight from its semantics; the !! fail when no node
            // matches or it has no action.
            composeNode(activity, textOrTag)!!.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }

        /** Types into the text field tagged [tag] (or the one inside it). */
        fun composeType(activity: Activity, tag: String, text: String) {
            // Gives the node itself when it takes SetText, otherwise its first descendant that
            // does, searched depth first.
            fun field(node: SemanticsNode): SemanticsNode? =
                if (SemanticsActions.SetText in node.config) node else node.children.firstNotNullOfOrNull { field(it) }
            // The merged tree is tried first. When neither the tagged node nor its listed children
            // take SetText, the search repeats for the same tag in the unmerged tree, where the
            // field shows up as a child of its own.
            val node = field(composeNode(activity, tag)!!) ?: field(composeNode(activity, tag, merged = false)!!)!!
            // Replaces the field's whole text through its semantics action and gives the screen 50
            // ms to react.
            node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @get:Rule val closing = AppScreen.Closing()

    /**
     * Launches the app and waits for Sign up, so each test starts on the start screen; the failure
     * message lists the texts that were visible.
     */
    private fun launcher(): Activity {
        val activity = AppScreen.launch().get()
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Sign up"))
        return activity
    }

    private fun seen(activity: Activity, text: String) =
        assertTrue("no \"$text\" in " + AppScreen.visibleTexts(activity), AppScreen.waitForText(activity, text))

    /**
     * Goes back through the activity's OnBackPressedDispatcher, so registered callbacks handle it
     * as they would a system back press.
     */
    private fun back(activity: Activity) {
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun launcherButtonsLeadToSignUpOnboardingAndLogIn() {
        val activity = launcher()
        AppScreen.click(activity, "Sign up")
        seen(activity, "Terms and conditions")
        back(activity)
        seen(activity, "Sign up")
        // The start screen's close button opens the onboarding, and its Skip shows that it
        // arrived.
        activity.findViewById<View>(R.id.closeButton).performClick()
        seen(activity, "Skip")
        back(activity)
        seen(activity, "Sign up")
        AppScreen.click(activity, "Log in")
        seen(activity, "Forgotten your password?")
    }

    @Test
    fun onboardingSkipsToItsLastPageThenSignsUpOrLogsIn() {
        val activity = launcher()
        activity.findViewById<View>(R.id.closeButton).performClick()
        seen(activity, "Skip")
        AppScreen.click(activity, "Skip")
        seen(activity, "Sign up")
        assertFalse(activity.findViewById<View>(R.id.carousel_button).isShown)
        AppScreen.click(activity, "Sign up")
        seen(activity, "Terms and conditions")
        back(activity)
        seen(activity, "Log in")
        AppScreen.click(activity, "Log in")
        seen(activity, "Forgotten your password?")
    }

    @Test
    fun logInRefusesAWrongPasswordThenGoesOn() {
        StubAccount.register(server, "bob@example.org", "Secret-123x")
        val activity = launcher()
        AppScreen.click(activity, "Log in")
        seen(activity, "Forgotten your password?")
        val logIn = activity.findViewById<View>(R.id.primaryButton)
        type(activity, R.id.edit_field, "bob@example.org")
        // With only the email typed, the log-in button stays disabled; typing the password enables
        // it.
        assertFalse(logIn.isEnabled)
        type(activity, R.id.password_field, "Wrong-1234")
        assertTrue(logIn.isEnabled)
        logIn.performClick()
        // The refused password keeps the user on this screen with the message, and the email stays
        // filled in, so only the password is typed again.
        seen(activity, "Enter your email and password")
        type(activity, R.id.password_field, "Secret-123x")
        logIn.performClick()
        // the offer of log-in by fingerprint, declined
        assertTrue(dialogClick("No"))
        // logged in without a card: the start sends the user on to add one
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.idleUntil { activity.findViewById<View>(R.id.edit_field) == null })
        seen(activity, "Enter card number")
    }

    @Test
    fun aDialogOnScreenWhenTheScreenTurnsClosesAndTheLogInCanBeRunAgain() {
        StubAccount.register(server, "max@example.org", "Secret-123x")
        val screen = AppScreen.launch()
        seen(screen.get(), "Sign up")
        AppScreen.click(screen.get(), "Log in")
        // Reads the activity through screen.get() at every step, since recreate() below replaces
        // the activity and its views.
        fun logIn() {
            type(screen.get(), R.id.edit_field, "max@example.org")
            type(screen.get(), R.id.password_field, "Secret-123x")
            screen.get().findViewById<View>(R.id.primaryButton).performClick()
        }
        logIn()
        assertTrue(AppScreen.idleUntil(5_000) { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The activity is re-created while the dialog is on screen, as on a rotation. The log-in
        // is then typed again in the new activity, and the next offer must still be answerable.
        screen.recreate() // the offer of log-in by fingerprint is on screen
        logIn()
        assertTrue(dialogClick("No"))
        seen(screen.get(), "Enter card number")
    }

    @Test
    fun logInTellsOfALockedAccount() {
        StubAccount.register(server, "lou@example.org", "Secret-123x")
        val activity = launcher()
        AppScreen.click(activity, "Log in")
        seen(activity, "Forgotten your password?")
        type(activity, R.id.edit_field, "lou@example.org")
        type(activity, R.id.password_field, "Wrong-1234")
        // Four wrong attempts each end with the usual message; the test expects the fifth to come
        // back as a locked account.
        repeat(4) {
            activity.findViewById<View>(R.id.primaryButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // each attempt reaches the stub before the next (a click while one is under way replaces it)
            assertTrue(AppScreen.idleUntil { activity.findViewById<View>(R.id.primaryButton).findViewById<View>(R.id.progressBar).visibility != View.VISIBLE })
            seen(activity, "Enter your email and password")
        }
        activity.findViewById<View>(R.id.primaryButton).performClick()
        seen(activity, "Your account is locked")
    }

    @Test
    fun forgottenPasswordSendsTheLinkAndComesBackWithTheEmail() {
        val activity = launcher()
        AppScreen.click(activity, "Log in")
        AppScreen.click(activity, "Forgotten your password?")
        seen(activity, "Send link")
        val send = activity.findViewById<View>(R.id.action)
        // Send link stays disabled while the field is empty, and also for ann@example, which the
        // validation refuses.
        assertFalse(send.isEnabled)
        type(activity, R.id.field, "ann@example")
        assertFalse(send.isEnabled)
        type(activity, R.id.field, "ann@example.org")
        assertTrue(send.isEnabled)
        send.performClick()
        // After sending, the app returns to the log-in screen, and the test waits for its email
        // field to hold the address typed here.
        seen(activity, "Forgotten your password?")
        assertTrue(AppScreen.idleUntil { input(activity, R.id.edit_field).text.toString() == "ann@example.org" })
    }

    @Test
    fun createAccountWithTheOneTimeCode() {
        val email = "cat@example.org"
        val activity = launcher()
        AppScreen.click(activity, "Sign up")
        seen(activity, "Terms and conditions")
        val next = activity.findViewById<View>(R.id.continue_button)
        type(activity, R.id.first_name_text, "Cat")
        type(activity, R.id.last_name_text, "Ray")
        type(activity, R.id.email_text, email)
        // A confirmation that differs from the email; the mismatch error is checked after the
        // password field has been typed into too.
        type(activity, R.id.confirm_email_text, "cat@example.com")
        type(activity, R.id.password_field, "Sunny-Day-42")
        seen(activity, "The email addresses do not match")
        assertFalse(next.isEnabled)
        type(activity, R.id.confirm_email_text, email)
        type(activity, R.id.password_field, "Sunny-Day-42")
        // the corrected field loses its error
        assertFalse(AppScreen.visibleTexts(activity).contains("The email addresses do not match"))
        assertTrue(next.isEnabled)
        next.performClick()
        assertTrue(waitForCompose(activity, "otpField"))
        // server.otp reads the code the stub issued for this email.
        val first = server.otp(email)
        // Types a code sure to differ from the issued one: 000000, or 111111 when the issued code
        // is 000000.
        composeType(activity, "otpField", if (first == "000000") "111111" else "000000")
        composeClick(activity, "submitButton")
        assertTrue(waitForCompose(activity, "Code incorrect"))
        composeClick(activity, "Send a new code")
        // Send a new code must make the stub issue a code other than the first; the wait ends once
        // it does.
        assertTrue(AppScreen.idleUntil { server.otp(email) != first })
        composeType(activity, "otpField", server.otp(email))
        composeClick(activity, "submitButton")
        seen(activity, "Enter card number")
    }

    /**
     * The result of dialogClick is ignored. An offer of fingerprint log-in is declined when one
     * shows up, and the helper goes on after the wait when none does.
     */
    private fun logIn(activity: Activity, email: String, password: String) {
        AppScreen.click(activity, "Log in")
        seen(activity, "Forgotten your password?")
        type(activity, R.id.edit_field, email)
        type(activity, R.id.password_field, password)
        activity.findViewById<View>(R.id.primaryButton).performClick()
        dialogClick("No")
    }

    /** A user without an identity id, the remote flag of the manual migration on, logs in. */
    private fun logInUnmigrated(email: String, password: String = "Secret-123x",
        offer: String = "DraviTiaSetupScreen_continue_button"): Activity {
        StubAccount.register(server, email, password)
        val activity = launcher()
        // commit writes the flag synchronously, between the launch and the log-in, so the flag is
        // in the secure preferences before the log-in below can read it.
        NetworkFactory.createSecurePreferences(activity).edit().putBoolean("myid_manual_migration_enabled", true).commit()
        logIn(activity, email, password)
        // The setup screen must show the button tagged by offer. Most tests expect the continue
        // button; the new-password test passes the update-password button.
        assertTrue(waitForCompose(activity, offer))
        return activity
    }

    @Test
    fun identityMigrationWithTheOldPassword() {
        val activity = logInUnmigrated("eve@example.org")
        composeClick(activity, "DraviTiaSetupScreen_continue_button")
        assertTrue(waitForCompose(activity, "DraviTiaLoginScreen_password_input"))
        composeType(activity, "DraviTiaLoginScreen_password_input", "Wrong-1234")
        composeClick(activity, "DraviTiaLoginScreen_login_button")
        // The old password is checked: a wrong one shows this text, and the field can be typed
        // into again.
        assertTrue(waitForCompose(activity, "Incorrect password"))
        composeType(activity, "DraviTiaLoginScreen_password_input", "Secret-123x")
        composeClick(activity, "DraviTiaLoginScreen_login_button")
        assertTrue(waitForCompose(activity, "DraviTiaConfirmationScreen_get_started_button"))
    }

    @Test
    fun identityMigrationSkippedIsCounted() {
        val activity = logInUnmigrated("fay@example.org")
        composeClick(activity, "DraviTiaSetupScreen_defer_button")
        // Deferring closes the setup screen. The wait ends when its continue button is gone, and
        // the count of deferrals is then 1.
        assertTrue(AppScreen.idleUntil { composeNode(activity, "DraviTiaSetupScreen_continue_button") == null })
        assertEquals(1, identity.migration.MigrationDeferralReader(activity).getDeferralCount())
    }

    @Test
    fun identityMigrationSendsAResetLink() {
        val activity = logInUnmigrated("gus@example.org")
        composeClick(activity, "DraviTiaSetupScreen_continue_button")
        assertTrue(waitForCompose(activity, "DraviTiaLoginScreen_forgot_password_button"))
        composeClick(activity, "DraviTiaLoginScreen_forgot_password_button")
        assertTrue(waitForCompose(activity, "DraviTiaForgotPasswordScreen_send_reset_link_button"))
        composeClick(activity, "DraviTiaForgotPasswordScreen_send_reset_link_button")
        seen(activity, "Your password has been reset")
    }

    /** A password that holds the user's name breaks the policy: the migration asks for a new one. */
    @Test
    fun identityMigrationCreatesANewPassword() {
        val activity = logInUnmigrated("hal@example.org", "Ann-Secret-12", "DraviTiaSetupScreen_update_password_button")
        composeClick(activity, "DraviTiaSetupScreen_update_password_button")
        assertTrue(waitForCompose(activity, "DraviTiaCreateNewPasswordScreen_new_password_input"))
        // Finds the first view of the given class depth first, starting with the view itself.
        fun <T : View> first(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { first(g.getChildAt(it), type) } }
        // The new-password input is a PasswordTextView, a View inside the Compose screen, so its
        // text is set on the EditText within it and not through SetText.
        val field = first(activity.window.decorView, com.alnolia.ssa.presentation.views.shared.PasswordTextView::class.java)!!
        first(field, EditText::class.java)!!.setText("Sunny-Day-42")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        composeClick(activity, "DraviTiaCreateNewPasswordScreen_submit_button")
        assertTrue(waitForCompose(activity, "DraviTiaConfirmationScreen_get_started_button"))
    }

    /** The messages LoginPresenter2 maps from the sign-in's error codes (401 and 6019 run against the stub above). */
    @Test
    fun logInShowsTheMessageOfEachErrorCode() {
        val activity = launcher()
        AppScreen.click(activity, "Log in")
        seen(activity, "Forgotten your password?")
        fun fragments(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        // Collects fragments through every child fragment manager; single() requires exactly one
        // LoginFragment on screen.
        val presenter = fragments((activity as androidx.fragment.app.FragmentActivity).supportFragmentManager)
            .filterIsInstance<com.alnolia.ssa.presentation.views.login.LoginFragment>().single().presenter as app.login.LoginPresenter2
        var answer: DataError = DataError.NotFound()
        // Every call on the replacement service fails with the value answer holds at call time, so
        // each case below only reassigns it before clicking.
        presenter.apiServiceIdentity = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiServiceIdentity::class.java)) { _, _, _ ->
            Result.Failure(answer) } as ApiServiceIdentity
        type(activity, R.id.edit_field, "ivy@example.org")
        type(activity, R.id.password_field, "Secret-123x")
        // Each pair gives a failure and the message expected for it; a phone number passed with a
        // Forbidden error appears in its message.
        listOf(
            DataError.NotFound() to "Enter your email and password",
            DataError.BadRequest(34023) to "Your email or password is incorrect",
            DataError.Forbidden(34101, "0300 111 222") to "We could not log you in (error 34101). Please call us on 0300 111 222",
            DataError.Forbidden(34104) to "Your account is locked",
            DataError.Forbidden(34103, "0300 111 333") to "We could not log you in (error 34103). Please call us on 0300 111 333",
            DataError.Forbidden(34126) to "Please verify your email address (error 34126)",
            DataError.Forbidden(34106, "0300 111 444") to "(error 34106). Please call us on 0300 111 444",
        ).forEach { (error, message) ->
            answer = error
            activity.findViewById<View>(R.id.primaryButton).performClick()
            seen(activity, message)
        }
    }
}
