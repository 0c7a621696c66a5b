/*
 * What the presenter changes on the log-in screen: field errors, prefilled credentials with an
 * optional immediate log-in, the loading state, the keyboard, and the login button's state.
 */
package app.login

interface LoginView {
    fun setEmailError(message: String)
    fun setPasswordError(message: String)
    fun getStringResource(resId: Int): String
    fun prefillCredentials(email: String, password: String, execLogin: Boolean)
    fun clearErrors()
    fun showLoading()
    fun hideLoading()
    fun hideKeyboard()
    fun enableLoginButton()
    fun disableLoginButton()
}
