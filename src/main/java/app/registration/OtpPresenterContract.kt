/*
 * Submits or resends the one-time code and saves the registration form's details.
 */
package app.registration

interface OtpPresenterContract {
    fun attachView(view: OtpView)
    fun submitOtp(otp: String)
    fun resendOtp()
    fun saveRegistrationDetails(firstName: String, lastName: String, email: String, password: String)
}
