/*
 * Implemented by the create-account presenter; the form calls it on submit, cancel, the log-in
 * link and display, and it drives a RegisterViewState.
 */
package app.registration

/**
 * The create-account presenter, as the form screen sees it.
 */
interface RegisterView {
    fun attachView(view: RegisterViewState)
    fun registerUser(firstName: String, lastName: String, email: String, password: String)
    fun cancelRegistration()
    fun closeScreen()
    fun hideProgress()
    fun onLoginLinkClicked()
    fun onFormDisplayed()
    fun onSubmitClicked()
}
