/*
 * The loading state and the code field's error, as the code presenter sets them.
 */
package app.registration

interface OtpView {
    fun showLoading()
    fun hideLoading()
    fun setOtpError(error: ErrorState)
}
