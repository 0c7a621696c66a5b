/*
 * Registers itself as a global layout listener when constructed. On each layout pass it measures
 * the gap between the window's visible frame and the height of the hierarchy's top view, and calls
 * every listener only when the shown state flips.
 */
package keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the layout of a root view: when the visible part of its window shrinks by more than a
 * quarter of the view's height, the soft keyboard is taken as shown, and as hidden when it grows
 * back.
 */
class KeyboardStateWatcher(private val rootView: View) : ViewTreeObserver.OnGlobalLayoutListener {

    interface Listener {
        fun onKeyboardShown(height: Int)
        fun onKeyboardHidden()
    }

    val listeners = mutableListOf<Listener>()
    /**
     * Starts false, so layouts with no keyboard report nothing until it first opens.
     */
    private var shown = false

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        // Example: a 2000-pixel top view with a visible bottom at 1300 gives 700. That is above
        // 500, so the keyboard counts as shown and listeners get 700.
        val height = rootView.rootView.height - visible.bottom
        val nowShown = height > rootView.rootView.height / 4
        if (nowShown == shown) return
        shown = nowShown
        listeners.forEach { if (nowShown) it.onKeyboardShown(height) else it.onKeyboardHidden() }
    }
}
