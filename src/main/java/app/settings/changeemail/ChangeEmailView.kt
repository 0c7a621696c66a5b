/*
 * Filled on attach with the email, the call-centre number and a disabled submit; the spinner and
 * an inline email error follow a change request.
 */
package app.settings.changeemail

/** The change-email screen, as its presenter drives it. */
interface ChangeEmailView {
    fun onBackRequested()
    fun fillCallCentreNumber()
    fun setTitleResource(resId: Int)
    fun setEmail(email: String)
    fun setCallCentreNumber(retrievedCallCentreNumber: String)
    fun showEmailError(message: String)
    fun showSpinner(showSpinner: Boolean)
    fun setSubmitEnabled(isEnabled: Boolean)
}
