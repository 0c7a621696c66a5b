/*
 * Two-callback contract whose implementers give feedback once an action ends either way.
 */
package app.navigation

/**
 * Haptic feedback for a confirmed or a cancelled action.
 */
interface ActionListener {
    fun onConfirm()
    fun onCancel()
}
