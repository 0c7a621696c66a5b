/*
 * A single callback, made once the account deletion has gone through.
 */
package app.settings.ui

/** The settings hub, as its presenter tells it the account is gone. */
interface SettingsView {
    fun showAccountDeleted()
}
