/*
 * Drives the settings screen under Robolectric against one stub server that the class rule shares
 * across the class. openSettings prepares a logged-in account, launches the app and taps the app
 * bar's second button. clickRow acts on visible rows, and clickInDialog acts on the dialog
 * fragment tagged "DialogCustom". Each ends by idling the main looper, so the next assertion sees
 * a settled screen. The first test walks the legal pages and then logs out. The second deletes the
 * account and proves the email is free by registering it again. ShopIntroductionJobTest also calls
 * clickInDialog, so the tag lookup serves both classes.
 */
package com.alnolia.ssa

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkFactory
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The settings hub reached from the app bar of start shopping; its menus, the version text and log out. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    companion object {
        @get:ClassRule @JvmStatic val stub = StubServerRule()
        /**
         * This is a getter rather than a stored value, so it reads stub.server on every use, after
         * the rule has started it.
         */
        private val server get() = stub.server

        /** Logs a new user in with a card and the permissions, starts the app and opens settings from the app bar. */
        fun openSettings(email: String, server: StubServer = this.server): Activity {
            // The account is registered, its tokens are stored and camera and location are granted
            // before launch, so the app opens on the start screen rather than on the permission
            // introduction.
            StubAccount.loggedIn(server, email)
            val activity = AppScreen.launch().get()
            // The failure message is the list of texts on screen, so a failed wait shows what was
            // there instead.
            assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Start shop"))
            activity.findViewById<View>(R.id.second_button).performClick()
            assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Account details"))
            return activity
        }

        /** Clicks the settings row (or other clickable holder) of the visible text [text]. */
        fun clickRow(activity: Activity, text: String) {
            AppScreen.waitForText(activity, text)
            // This is a depth-first search in child order that skips any view not shown and
            // matches the whole text case-insensitively, so "log out" would also match "Log out".
            fun find(view: View): View? {
                if (!view.isShown) return null
                if (view is TextView && view.text.toString().equals(text, ignoreCase = true)) return view
                if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
                return null
            }
            var view: View = find(activity.window.decorView) ?: error("no visible \"$text\" in ${AppScreen.visibleTexts(activity)}")
            // A row's click listener often sits on a container rather than on its TextView, so
            // this climbs parents until one has a listener. It stops at the top, where the parent
            // is no longer a View.
            while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
            view.performClick()
            // The condition is never true, so idleUntil runs for its whole 300 limit and lets the
            // click's transition settle.
            AppScreen.idleUntil(300) { false }
        }

        /** Clicks the button named [text] in the app's open dialog once it shows. */
        fun clickInDialog(activity: Activity, text: String) {
            // The search runs over the dialog's own window tree, which is not inside the
            // activity's decor view, and it has no shown check.
            fun find(view: View): View? {
                if (view is TextView && view.text.toString().equals(text, ignoreCase = true)) return view
                if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
                return null
            }
            // The fragment is looked up again on each call, so this returns null until the dialog
            // fragment exists, its dialog is showing and it holds the text.
            fun button(): View? {
                // The cast to FragmentActivity throws if the activity is of another type.
                val dialog = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("DialogCustom") as DialogFragment?
                return dialog?.dialog?.takeIf { it.isShowing }?.window?.decorView?.let { find(it) }
            }
            // The result of the wait is not checked here; if the button never appears, the next
            // line raises the error with the missing text.
            AppScreen.idleUntil { button() != null }
            (button() ?: error("no \"$text\" in a dialog")).performClick()
            AppScreen.idleUntil(300) { false }
        }
    }

    @get:Rule val closing = AppScreen.Closing()

    @Test
    fun settingsShowsTheMenusAndVersionAndLogOutReturnsToTheLauncher() {
        val activity = openSettings("sam@example.org", server)
        val texts = AppScreen.visibleTexts(activity)
        // These are literal texts, the version included, so a change to any label or to the app's
        // version number makes this assertion fail.
        listOf("Find a SmartShop store", "Preferences", "Legal stuff", "Contact us", "Log out", "v3.73.0").forEach {
            assertTrue("$it in $texts", texts.contains(it))
        }
        clickRow(activity, "Legal stuff")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Privacy Policy"))
        clickRow(activity, "Privacy Policy")
        // Visible fragments are collected recursively through each child manager, because the web
        // view fragment can sit below a host fragment rather than directly in the activity's
        // manager.
        fun shown(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.filter { it.isVisible }.flatMap { listOf(it) + shown(it.childFragmentManager) }
        assertTrue(AppScreen.idleUntil { shown((activity as FragmentActivity).supportFragmentManager)
            .any { it is com.alnolia.ssa.presentation.views.settings.SettingsWebViewFragment } })
        // The first back press leaves the privacy page and the second leaves the legal list,
        // returning to settings, where the Log out row is.
        repeat(2) { (activity as FragmentActivity).onBackPressedDispatcher.onBackPressed(); AppScreen.idleUntil(300) { false } }

        clickRow(activity, "Log out")
        // The row opens a confirmation dialog, and its button carries the same label.
        clickInDialog(activity, "Log out")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Log in"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A new storage built over the app's secure preferences reads what the app itself
        // persisted, so this checks the stored session, not just the screen.
        val storage = NetworkFactory.createUserDataStorage(NetworkFactory.createSecureStorage(NetworkFactory.createSecurePreferences(app)))
        assertTrue(!storage.isLoggedIn())
    }

    @Test
    fun deleteAccountRemovesTheUserOnTheServerAndReturnsToTheLauncher() {
        val activity = openSettings("del@example.org", server)
        clickRow(activity, "Account details")
        // Delete account is reached inside Account details, and two dialogs follow: the
        // confirmation, then an acknowledgement closed with OK.
        clickRow(activity, "Delete account")
        clickInDialog(activity, "DELETE ACCOUNT")
        clickInDialog(activity, "OK")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Log in"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(!NetworkFactory.createUserDataStorage(NetworkFactory.createSecureStorage(NetworkFactory.createSecurePreferences(app))).isLoggedIn())
        // the account is gone: the same email can sign up again
        StubAccount.register(server, "del@example.org", "Secret-123")
    }
}
