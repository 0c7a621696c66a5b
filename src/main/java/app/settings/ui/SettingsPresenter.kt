/*
 * deleteAccount starts the removal, and onAccountDeleted handles what follows.
 */
package app.settings.ui

/** The settings hub's presenter: deleting the account and what follows it. */
interface SettingsPresenter {
    fun attachView(view: SettingsView)
    fun deleteAccount()
    fun onAccountDeleted()
}
