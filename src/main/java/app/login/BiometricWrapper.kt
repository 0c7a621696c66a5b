/*
 * Wraps the AndroidX BiometricManager and BiometricPrompt around an AES key held in the Android
 * keystore. Three queries turn canAuthenticate results into a BiometricStatus or a boolean;
 * authenticate builds an AES/CBC cipher in encrypt or decrypt mode, shows the prompt bound to it,
 * and passes the unlocked cipher to an AuthenticationOutcome. Encryption stores the cipher's new
 * IV in BiometricPreferences and decryption reads it back, so an encrypt must precede any decrypt,
 * and each encrypt replaces the previous IV.
 */
package app.login

import com.alnolia.ssa.R
import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class BiometricWrapper {

    /**
     * Missing hardware, unavailable hardware and any other result all become NoSensor; only
     * nothing enrolled maps to NotInitialied.
     */
    fun getStatus(context: Context): BiometricStatus {
        val biometricManager = BiometricManager.from(context)
        return when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS -> BiometricStatus.Available
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> BiometricStatus.NoSensor
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> BiometricStatus.NoSensor
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricStatus.NotInitialied
            else -> BiometricStatus.NoSensor
        }
    }

    /**
     * True whenever hardware exists, even if unavailable or with nothing enrolled, since only
     * BIOMETRIC_ERROR_NO_HARDWARE is excluded.
     */
    fun canEnroll(context: Context): Boolean {
        val biometricManager = BiometricManager.from(context)
        return biometricManager.canAuthenticate() != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
    }

    fun isAvailable(context: Context): Boolean {
        val biometricManager = BiometricManager.from(context)
        return biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun authenticate(
        context: Context,
        fragment: Fragment,
        encrypt: Boolean,
        userBiometricsPreference: BiometricPreferences,
        authenticationOutcome: AuthenticationOutcome
    ) {
        // Any exception while building the cipher or the prompt is reported through onError, so
        // the caller goes on as when the prompt is cancelled.
        try {
            // The main executor runs every AuthenticationOutcome call on the main thread.
            val executor = ContextCompat.getMainExecutor(context)
            val biometricPrompt =
                BiometricPrompt(
                    fragment,
                    executor,
                    object : BiometricPrompt.AuthenticationCallback() {
                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            super.onAuthenticationError(errorCode, errString)
                            authenticationOutcome.onError(errorCode, errString)
                        }

                        override fun onAuthenticationFailed() {
                            super.onAuthenticationFailed()
                            authenticationOutcome.onFailed()
                        }

                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            super.onAuthenticationSucceeded(result)
                            // The prompt was started with a CryptoObject, so the result carries
                            // that same cipher, now usable because its key needs user
                            // authentication.
                            val cipher = result.cryptoObject?.cipher!!
                            if (encrypt) authenticationOutcome.onEncrypt(cipher)
                            else authenticationOutcome.onDecrypt(cipher)
                        }
                    }
                )
            // The cipher is built before authenticate is called, so keystore errors reach the
            // catch and onError without any prompt being shown.
            val cipher = if (encrypt) createCipher(CipherMode.Encrypt, userBiometricsPreference)
            else createCipher(CipherMode.Decrypt, userBiometricsPreference)

            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(R.string.login_biometrics_prompt_title))
                .setSubtitle(context.getString(R.string.login_biometrics_prompt_subtitle))
                .setNegativeButtonText(context.getString(R.string.login_biometrics_negative))
                .build()

            biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
        } catch (e: Exception) {
            authenticationOutcome.onError(BiometricPrompt.ERROR_VENDOR, e.toString())
        }
    }

    /**
     * The key is generated once under keyAlias and reused afterwards, so every encryption and
     * decryption uses the same key.
     */
    private fun createCipher(
        mode: CipherMode,
        userBiometricsPreference: BiometricPreferences
    ): Cipher {
        val keyStore = KeyStore.getInstance(keystoreProvider)
        // The keystore takes no input stream; load(null) only initialises it.
        keyStore.load(null)

        if (!keyStore.containsAlias(keyAlias)) {
            val keyGenerator =
                KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keystoreProvider)
            // On API 30 and above a timeout of 0 requires authentication, by strong biometric or
            // device credential, for every use of the key; older levels set only the
            // authentication requirement.
            val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                KeyGenParameterSpec.Builder(
                    keyAlias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(true)
                    .setUserAuthenticationParameters(
                        authTimeout,
                        KeyProperties.AUTH_BIOMETRIC_STRONG or KeyProperties.AUTH_DEVICE_CREDENTIAL
                    )
            } else {
                KeyGenParameterSpec.Builder(
                    keyAlias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(true)
            }
            keyGenerator.init(builder.build())
            keyGenerator.generateKey()
        }

        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val secretKey = keyStore.getKey(keyAlias, null) as SecretKey

        when (mode) {
            CipherMode.Encrypt -> {
                // Encrypt mode lets the provider choose a random IV, which is saved because CBC
                // decryption needs the same one.
                cipher.init(Cipher.ENCRYPT_MODE, secretKey)
                val ivString = Base64.encodeToString(cipher.iv, Base64.NO_WRAP)
                userBiometricsPreference.setIvString(ivString)
            }
            CipherMode.Decrypt -> {
                // Uses the IV from the last encryption, which must belong to the ciphertext the
                // caller decrypts.
                val iv = Base64.decode(userBiometricsPreference.getIvString(), Base64.NO_WRAP)
                cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))
            }
        }
        return cipher
    }

    private val keystoreProvider = "AndroidKeyStore"
    private val keyAlias = "SmartShopNeoEncryptionKey"

    private var authTimeout = 0

    enum class CipherMode { Encrypt, Decrypt }
}
