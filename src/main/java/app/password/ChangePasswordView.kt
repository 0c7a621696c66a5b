/*
 * The view judges the new password against the user's details. The presenter then sets the button
 * and the spinner, shows one of three errors, or clears the fields.
 */
package app.password

/** The change-password screen, as its presenter drives it. */
interface ChangePasswordView {
    /** Whether the new password meets the password policy, which forbids the user's names and email. */
    fun isPasswordValid(firstName: String, lastName: String, email: String): Boolean
    fun setSubmitEnabled(isEnabled: Boolean)
    fun setLoading(showSpinner: Boolean)
    fun hideErrors()
    fun showPasswordCriteriaError()
    fun showCurrentPasswordError()
    fun showGenericError()
    fun clearInputs()
}
