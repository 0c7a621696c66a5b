/*
 * Progress shows on and off around the flow, then clearView runs when the flow ends without a
 * dialog.
 */
package app.screen

/**
 * What a long-running flow started for a screen (e.g. the start-up version check) shows on it
 * while it runs.
 */
interface ScreenState {
    fun showProgress()
    fun hideProgress()
    fun clearView()
}
