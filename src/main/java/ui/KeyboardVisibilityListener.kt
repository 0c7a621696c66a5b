/*
 * One callback that receives the open state as a boolean each time it changes.
 */
package ui

interface KeyboardVisibilityListener {
    fun onVisibilityChanged(isOpen: Boolean)
}
