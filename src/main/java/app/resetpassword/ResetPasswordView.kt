/*
 * The forgotten-password form: an inline email error and the prefilled address.
 */
package app.resetpassword

interface ResetPasswordView {
    fun showEmailError(message: String)
    fun prefillEmail(email: String)
}
