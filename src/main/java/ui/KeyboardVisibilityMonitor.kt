/*
 * Tracks soft-keyboard visibility and fans out changes to listeners. register hooks a
 * KeyboardStateWatcher on the main view, and its callbacks update keyboardVisible and notify every
 * listener. hideKeyboard uses the stored activity provider, so register must be called before it.
 */
package ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import keyboard.KeyboardStateWatcher

class KeyboardVisibilityMonitor : KeyboardListenerProvider {
    private lateinit var keyboardListenerOwner: ActivityProvider
    private val listeners = mutableListOf<KeyboardVisibilityListener>()
    private var keyboardVisible: Boolean = false

    /**
     * Each listener receives the current state. An exception thrown by one listener does not stop
     * the listeners after it.
     */
    private fun dispatchListeners() {
        for (listener in listeners) {
            try {
                listener.onVisibilityChanged(keyboardVisible)
            } catch (exception: Exception) {
                // Exceptions thrown by listeners are ignored.
            }
        }
    }

    override fun addListener(listener: KeyboardVisibilityListener) {
        // Duplicates are allowed, and remove takes out only the first matching entry.
        listeners.add(listener)
    }

    override fun hideKeyboard(view: View) {
        // The call is skipped unless a shown event was recorded. Flag 0 requests no special hide
        // behaviour.
        if (isKeyboardVisible()) {
            val imm = keyboardListenerOwner.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun isKeyboardVisible(): Boolean {
        return keyboardVisible
    }

    override fun removeListener(listener: KeyboardVisibilityListener) {
        listeners.remove(listener)
    }

    override fun register(mainView: View, keyboardListenerOwner: ActivityProvider) {
        this.keyboardListenerOwner = keyboardListenerOwner

        val listener = object : KeyboardStateWatcher.Listener {
            override fun onKeyboardShown(height: Int) {
                keyboardVisible = true
                dispatchListeners()
            }

            override fun onKeyboardHidden() {
                keyboardVisible = false
                dispatchListeners()
            }
        }

        // Every call builds a new watcher on mainView and attaches the listener to it.
        val keyboardVisibilityHelper = KeyboardStateWatcher(mainView)
        keyboardVisibilityHelper.listeners.add(listener)
    }
}
