package keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the layouts of [rootView]: when the visible part of the window shrinks by more than a
 * quarter of the root's height, the keyboard counts as shown with that height; when it grows back,
 * as hidden.
 */
class KeyboardStateWatcher(private val rootView: View) : ViewTreeObserver.OnGlobalLayoutListener {

    interface Listener {
        fun onKeyboardShown(height: Int)

        fun onKeyboardHidden()
    }

    val listeners = mutableListOf<Listener>()
    private var shown = false

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        val height = rootView.rootView.height - visible.height()
        if (!shown && height > rootView.rootView.height / 4) {
            shown = true
            listeners.forEach { it.onKeyboardShown(height) }
        } else if (shown && height <= rootView.rootView.height / 4) {
            shown = false
            listeners.forEach { it.onKeyboardHidden() }
        }
    }
}
