/*
 * Attach and detach wrap the screen's life; isCallCentreRequired decides whether the email can be
 * edited in the app.
 */
package app.settings.changeemail

/** The change-email presenter, as its screen drives it. */
interface ChangeEmailPresenter {
    fun attachView(view: ChangeEmailView)
    fun detachView()
    fun onBackPressed()
    fun isCallCentreRequired(): Boolean
    fun changeEmail(email: String)
}
