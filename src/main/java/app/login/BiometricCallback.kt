/*
 * Three answers to the biometric offer: cancel, retry or skip.
 */
package app.login

/**
 * Answer to the offer, after a log-in, to log in with biometrics next time.
 */
interface BiometricCallback {
    fun onCancel()
    fun onRetry()
    fun onSkip()
}
