/*
 * Adds to BiometricLogin the calls that keep credentials under the biometric key, the flags for
 * biometrics being enabled and accepted, and prompts that report through BiometricPromptCallback
 * and BiometricLoginCallback.
 */
package app.login

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/**
 * The biometric log-in settings and prompts (BiometricAuthenticatorImpl): credentials kept
 * encrypted under the biometric key, whether biometrics are accepted or turned off, and whether a
 * log-in prompts, falls back or skips. It is also the presenter's BiometricLogin.
 */
interface PreferenceStore : BiometricLogin {
    fun clearCredentials()
    fun canEnroll(context: Context): Boolean
    fun isBiometricAvailable(context: Context): Boolean
    fun attachActivity(activity: Activity, requestCode: Int)
    /**
     * showBiometricPrompt and promptForLogin take the same arguments: a fragment, the encrypt
     * flag, the account, and a BiometricPromptCallback that hears the prompt start, the
     * credentials and the end.
     */
    fun showBiometricPrompt(
        fragment: Fragment,
        encrypt: Boolean,
        account: BiometricAccount,
        biometricPromptCallback: BiometricPromptCallback
    )
    fun promptForLogin(
        fragment: Fragment,
        encrypt: Boolean,
        account: BiometricAccount,
        biometricPromptCallback: BiometricPromptCallback
    )
    fun setBiometricEnabled(enabled: Boolean)
    fun isBiometricEnabled(): Boolean
    /**
     * The retry flag travels with the context, and the callback hears whether to skip, fall back
     * or prompt.
     */
    fun startBiometricLogin(context: Context, retry: Boolean, biometricLoginCallback: BiometricLoginCallback)
    fun hasAcceptedBiometrics(): Boolean
}

/**
 * The user name and password kept for biometric log-in.
 */
data class BiometricAccount(val username: String, val password: String)

/**
 * Progress of one biometric prompt: shown, credentials decrypted, done (encrypted or declined).
 */
interface BiometricPromptCallback {
    fun onStarted()
    /**
     * Receives a BiometricAccount, the same user name and password pair that the prompts take.
     */
    fun onCredentials(account: BiometricAccount)
    fun onFinished()
}

/**
 * What a log-in does about biometrics: skip them, fall back to the kept credentials, or prompt.
 */
interface BiometricLoginCallback {
    fun onSkip()
    fun onFallback()
    fun onPrompt()
}
