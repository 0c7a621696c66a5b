/*
 * Covers the log-in screen's whole flow: attaching the view, setting up biometrics with a request
 * code, and submitting or attempting a log-in with email and password. It also handles the
 * forgotten-password and email steps and activity results.
 */
package app.login

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * The log-in presenter (LoginPresenter2), as the log-in screen sees it.
 */
interface LoginPresenter {
    fun attachView(view: LoginView)
    fun initBiometrics(requestCode: Int, activity: Activity, fragment: Fragment)
    fun requestLogin(fragment: Fragment, email: String, password: String)
    fun isBiometricLoginAvailable(fragment: Fragment): Boolean
    fun submitLogin(fragment: Fragment, email: String, password: String)
    fun attemptLogin(fragment: Fragment, email: String, password: String, withBiometrics: Boolean)
    fun cancelLogin()
    fun onForgotPasswordClicked()
    fun onEmailSubmitted(email: String)
    fun prefillEmail()
    fun openUrl(url: String, title: String)
    /**
     * Takes the same request code, activity and fragment that initBiometrics takes.
     */
    fun handleActivityResult(requestCode: Int, activity: Activity, fragment: Fragment)
}
