/*
 * Contract for activity-level feedback. The resource-id overloads resolve their text with
 * getString and pass it to the String overloads, so implementers only supply getString, the String
 * versions, hideLoading and showDialog.
 */
package app.navigation

import app.dialog.DialogButtonConfig

/**
 * Messages, errors, dialogs and the loading cover, shown through the current activity.
 */
interface ActivityBus {
    fun getString(resId: Int): String

    fun showMessage(errorText: String)

    fun showMessage(resId: Int) = showMessage(getString(resId))

    fun showError(successText: String)

    fun showError(id: Int) = showError(getString(id))

    fun hideLoading()

    /**
     * listener gets (positive button pressed, box ticked) when the dialog closes.
     */
    fun showDialog(
        title: String,
        message: String,
        buttons: DialogButtonConfig,
        listener: ((Boolean, Boolean) -> Unit)? = null
    )
}
