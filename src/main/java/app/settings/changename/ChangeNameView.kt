/*
 * The name text, the save button's state, a spinner while saving, and the save outcome as error or
 * success.
 */
package app.settings.changename

/** The change-name screen, as its presenter drives it. */
interface ChangeNameView {
    fun setName(text: String)
    fun setSaveEnabled(isEnabled: Boolean)
    fun setLoading(isSpinning: Boolean)
    fun showSaveError()
    fun showSaveSuccess()
}
