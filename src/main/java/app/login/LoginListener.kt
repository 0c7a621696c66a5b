/*
 * Three outcomes: go on to the next screen, an account chosen with its Credentials, or the log-in
 * dismissed.
 */
package app.login

/**
 * Outcome of a biometric log-in started by the log-in presenter.
 */
interface LoginListener {
    fun onNavigateNext()
    fun onAccountSelected(account: Credentials)
    fun onDismissed()
}
