/*
 * Callbacks for a biometric prompt: an error with its code and text, a failed attempt, or a Cipher
 * ready to encrypt or decrypt.
 */
package app.login

import javax.crypto.Cipher

/**
 * Result of a biometric prompt started by BiometricWrapper.authenticate.
 */
interface AuthenticationOutcome {
    fun onError(errorCode: Int, errString: CharSequence)
    fun onFailed()
    fun onEncrypt(cipher: Cipher)
    fun onDecrypt(cipher: Cipher)
}
