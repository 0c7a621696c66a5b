/*
 * The name parameters of onFieldsChanged and loadUser are nullable, so implementations must handle
 * a name that is missing.
 */
package app.settings.changename

/** The change-name screen's presenter: the save button's state, saving the names, back. */
interface ChangeNamePresenter {
    fun attach(view: ChangeNameView)
    fun onFieldsChanged(firstName: String?, lastName: String?)
    fun onNavigateBack()
    fun loadUser(firstName: String?, lastName: String?)
    fun cancelPendingLoad()
}
