/*
 * Each field edit is reported on its own, apart from the final changePassword call that takes both
 * values.
 */
package app.password

/** The change-password presenter, as its screen drives it. */
interface ChangePasswordContract {
    fun attachView(view: ChangePasswordView)
    fun onResume()
    fun cancelPendingRequest()
    fun onCurrentPasswordChanged(currentPassword: String)
    fun onNewPasswordChanged(currentPassword: String)
    fun changePassword(currentPassword: String, newPassword: String)
}
