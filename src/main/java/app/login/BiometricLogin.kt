/*
 * Checks support, availability and enrolment, attaches to an activity with a request code, and
 * authenticates kept Credentials, reporting through LoginListener.
 */
package app.login

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Biometric log-in as the log-in presenter uses it: credentials kept under the biometric key.
 */
interface BiometricLogin {
    val isEnrolled: Boolean
    fun attach(activity: Activity, requestCode: Int)
    fun isSupported(context: Context): Boolean
    fun isAvailable(context: Context): Boolean
    /**
     * authenticate and authenticateWithBiometric both take the fragment, the Credentials and the
     * LoginListener that receives the outcome.
     */
    fun authenticate(fragment: Fragment, prompt: Boolean, account: Credentials, listener: LoginListener)
    fun authenticateWithBiometric(fragment: Fragment, defaultChecked: Boolean, account: Credentials, listener: LoginListener)
    fun showPrompt(context: Context, withBiometrics: Boolean, callback: BiometricCallback)
    fun reset()
    fun onActivityResult(activity: Activity, requestCode: Int)
}
