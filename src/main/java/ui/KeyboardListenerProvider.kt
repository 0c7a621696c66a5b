/*
 * register takes the main view and an ActivityProvider. Add and remove manage the
 * KeyboardVisibilityListener instances, and hideKeyboard acts on a given view.
 */
package ui

import android.view.View

/**
 * Tells listeners when the soft keyboard opens or closes over the activity's main view.
 */
interface KeyboardListenerProvider {
    fun register(mainView: View, keyboardListenerOwner: ActivityProvider)
    fun addListener(listener: KeyboardVisibilityListener)
    fun removeListener(listener: KeyboardVisibilityListener)
    fun hideKeyboard(view: View)
}
