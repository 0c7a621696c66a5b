/*
 * The create-account form's loading indicator, as the presenter toggles it.
 */
package app.registration

interface RegisterViewState {
    fun showLoading()
    fun hideLoading()
}
