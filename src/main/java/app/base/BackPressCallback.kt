/*
 * Back-press handler that is enabled from construction and calls the supplied action on every back
 * press.
 */
package app.base

import androidx.activity.OnBackPressedCallback

class BackPressCallback(val action : () -> Unit) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        action.invoke()
    }

}
