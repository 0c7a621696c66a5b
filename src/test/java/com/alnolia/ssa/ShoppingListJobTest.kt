/*
 * Exercises the shopping list tab by reading and touching its real views. openList launches the
 * app, taps the bottom navigation's list item and waits until the add field shows. It keeps the
 * controller, so a test can destroy the activity and relaunch to check that the list is read back
 * from storage. rows turns the RecyclerView's attached children into strings, and expectRows
 * compares them after waiting. add, drag and clickInDialog drive typed input, a long-press drag
 * and the delete-all dialog, each idling afterwards so the views settle.
 */
package com.alnolia.ssa

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.shoppinglist.CompletedHeaderView
import app.shoppinglist.ShoppingListItemView
import com.alnolia.ssa.presentation.views.shoppingList.ComponentShoppingListAdd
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

/** The shopping list tab, from start shopping's bottom navigation, kept on the device across a restart. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListJobTest {
    companion object {
        @get:ClassRule @JvmStatic val stub = StubServerRule()
        private val server get() = stub.server
    }

    @get:Rule val closing = AppScreen.Closing()

    /**
     * Set by openList; using it before the first openList throws because the property is
     * uninitialized.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<Activity>

    private fun openList(): Activity {
        controller = AppScreen.launch()
        val activity = controller.get()
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Start shop"))
        activity.findViewById<View>(R.id.shopping_list).performClick()
        // The == true comparison also covers a null from findViewById while the tab is still
        // loading.
        assertTrue(AppScreen.idleUntil { activity.findViewById<View>(R.id.shopping_list_add)?.isShown == true })
        AppScreen.idleUntil(500) { false }
        return activity
    }

    /**
     * This returns the list's RecyclerView by its id.
     */
    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.item_list_05a2)

    /** The rows the user sees: item labels (ticked ones marked "+") and the completed header. */
    private fun rows(activity: Activity): List<String> {
        val list = list(activity)
        // A hidden list counts as no rows, so an empty state reads as an empty list.
        if (!list.isShown) return emptyList()
        // Only children attached to the RecyclerView are read, so rows scrolled out of view are
        // not seen. Any other view type in the list is dropped.
        return (0 until list.childCount).map { list.getChildAt(it) }.mapNotNull {
            when (it) {
                is ShoppingListItemView -> it.binding.label.text.toString() + if (it.binding.checkbox.isChecked) "+" else ""
                is CompletedHeaderView -> it.binding.textView.text.toString()
                else -> null
            }
        }
    }

    /**
     * This matches the bare label, without the "+" that rows adds, and throws
     * NoSuchElementException when no item row has it.
     */
    private fun row(activity: Activity, label: String) =
        (0 until list(activity).childCount).map { list(activity).getChildAt(it) }
            .first { it is ShoppingListItemView && it.binding.label.text.toString() == label } as ShoppingListItemView

    private fun expectRows(activity: Activity, vararg expected: String) {
        // The wait's result is ignored, and the assertion after it gives a message showing the
        // actual rows against the expected ones.
        AppScreen.idleUntil(3_000) { rows(activity) == expected.toList() }
        assertEquals(expected.toList(), rows(activity))
    }

    private fun add(activity: Activity, text: String) {
        activity.findViewById<ComponentShoppingListAdd>(R.id.shopping_list_add).binding.input.setText(text)
        AppScreen.click(activity, "Add")
        // startsWith also accepts a ticked row such as "milk+".
        AppScreen.idleUntil { rows(activity).any { it.startsWith(text) } }
    }

    /** Long-presses [label]'s row and drags it by [rowsDown] rows, as a finger does. */
    private fun drag(activity: Activity, label: String, rowsDown: Int) {
        val view = row(activity, label)
        val x = view.width / 2f
        var y = view.top + view.height / 2f
        // Every event of the gesture shares this down time, as MotionEvent expects within one
        // gesture.
        val down = SystemClock.uptimeMillis()
        val list = list(activity)
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // Holding the finger still for a second lets the list's long-press handling start the drag
        // before any move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // view.height / 3 is integer division. Example: a height of 100 with rowsDown 1 gives end
        // = y + 133, so the finger passes the next row's middle. From y = top + 50, steps of 25
        // stop at top + 200.
        val end = y + rowsDown * view.height + view.height / 3
        while (y < end) {
            y += view.height / 4f
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0))
            // A 50 ms pause after each move lets the list react to every step before the next one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        AppScreen.idleUntil(500) { false }
    }

    /**
     * This works on the latest plain dialog, not a fragment found by tag as in SettingsJobTest.
     */
    private fun clickInDialog(text: String) {
        fun find(view: View): View? {
            if (view is TextView && view.text.toString().equals(text, ignoreCase = true)) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        // The wait is for the latest dialog to be showing, so a dismissed earlier dialog is not
        // clicked.
        assertTrue(AppScreen.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        (find(ShadowDialog.getLatestDialog().window!!.decorView) ?: error("no \"$text\" in the dialog")).performClick()
        AppScreen.idleUntil(500) { false }
    }

    @Test
    fun backFromSettingsShowsTheList() {
        StubAccount.loggedIn(server, "kit@example.org")
        val activity = openList()
        activity.findViewById<View>(R.id.second_button).performClick()
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Account details"))
        // Back from settings must return to the list tab rather than to the start screen.
        activity.onBackPressed()
        assertTrue(AppScreen.idleUntil { activity.findViewById<View>(R.id.shopping_list_add)?.isShown == true })
    }

    @Test
    fun itemsAreAddedTickedReorderedReadBackAndDeletedAll() {
        // the card is the account's on the server too: each start stores the card users/me answers
        StubAccount.loggedIn(server, "lou@example.org", linked = "12345678909")
        // This is a var because the activity is replaced after the restart below.
        var activity = openList()
        assertEquals(emptyList<String>(), rows(activity))

        // an empty text, sent from the keyboard, adds nothing
        activity.findViewById<ComponentShoppingListAdd>(R.id.shopping_list_add).binding.input.apply {
            setText("   ")
            // IME_ACTION_DONE takes the keyboard's path, not the Add button's.
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        AppScreen.idleUntil(500) { false }
        assertEquals(emptyList<String>(), rows(activity))

        listOf("milk", "eggs", "tea").forEach { add(activity, it) }
        // Items come out newest first: adding milk, eggs, tea shows tea, eggs, milk.
        expectRows(activity, "tea", "eggs", "milk")

        // Ticking moves the item below a header that counts the completed items.
        row(activity, "milk").binding.checkbox.performClick()
        AppScreen.idleUntil { rows(activity).contains("milk+") }
        expectRows(activity, "tea", "eggs", "Completed items (1)", "milk+")
        // Unticked, milk returns to the top, above eggs, as the rows after ticking tea show.
        row(activity, "milk").binding.checkbox.performClick()
        AppScreen.idleUntil { rows(activity).contains("milk") }
        row(activity, "tea").binding.checkbox.performClick()
        AppScreen.idleUntil { rows(activity).contains("tea+") }
        expectRows(activity, "milk", "eggs", "Completed items (1)", "tea+")

        // Dragging milk one row down swaps it with eggs, and the completed section stays as it
        // was.
        drag(activity, "milk", 1)
        expectRows(activity, "eggs", "milk", "Completed items (1)", "tea+")

        // the app is closed and started again: the list is read back from the device's database
        controller.pause().stop().destroy()
        activity = openList()
        // Waiting for four rows before the exact compare lets the read-back finish.
        assertTrue(AppScreen.idleUntil { rows(activity).size == 4 })
        expectRows(activity, "eggs", "milk", "Completed items (1)", "tea+")

        // delete all: the dialog's cancel keeps the list, its delete empties it
        activity.findViewById<View>(R.id.delete_button).performClick()
        clickInDialog("Cancel")
        // This is checked straight away, since clickInDialog has already idled after Cancel.
        assertEquals(4, rows(activity).size)
        activity.findViewById<View>(R.id.delete_button).performClick()
        clickInDialog("Delete all")
        assertTrue(AppScreen.idleUntil { rows(activity).isEmpty() })
        val texts = AppScreen.visibleTexts(activity)
        // An error text here would mean the list failed to load again after the delete.
        assertFalse(texts.toString(), texts.any { it.contains("could not be loaded") })
    }
}
