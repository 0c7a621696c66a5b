/*
 * Persists the biometric log-in state in a private SharedPreferences file: the Base64 ciphertext
 * of the credentials, the cipher IV, and the accepted and disabled flags. Each setter writes one
 * key with apply, so later reads in the process see it at once; missing strings read as empty and
 * missing flags as false.
 */
package app.login

import android.content.Context
import android.content.SharedPreferences

class BiometricPreferences(context: Context) {

    private var preferences: SharedPreferences =
        context.getSharedPreferences("biometric.dat", Context.MODE_PRIVATE)

    /**
     * IV and disabled flag are kept, so hasEmail turns false while an earlier opt-out still holds.
     */
    fun clearCredentials() {
        with(preferences.edit()) {
            remove(emailKey)
            remove(acceptedKey)
            apply()
        }
    }

    fun getIvString(): String {
        return preferences.getString(ivKey, "") ?: ""
    }

    fun isAccepted(): Boolean {
        return preferences.getBoolean(acceptedKey, false)
    }

    fun isDisabled(): Boolean {
        return preferences.getBoolean(disabledKey, false)
    }

    fun getEmailEncryption(): String {
        return preferences.getString(emailKey, "") ?: ""
    }

    /**
     * Tests the key's presence, not its content, so a stored empty string still counts.
     */
    fun hasEmail(): Boolean {
        return preferences.contains(emailKey)
    }

    fun setIvString(ivString: String) {
        with(preferences.edit()) {
            putString(ivKey, ivString)
            apply()
        }
    }

    fun setAccepted(accepted: Boolean) {
        with(preferences.edit()) {
            putBoolean(acceptedKey, accepted)
            apply()
        }
    }

    fun setEmailEncryption(emailPassEncryption: String) {
        with(preferences.edit()) {
            putString(emailKey, emailPassEncryption)
            apply()
        }
    }

    fun setDisabled(disabled: Boolean) {
        with(preferences.edit()) {
            putBoolean(disabledKey, disabled)
            apply()
        }
    }

    private val preferencesFileName = "biometric.dat"
    private val ivKey = "key_iv"
    private val emailKey = "some_random_email"
    private val acceptedKey = "user_accepted"
    private val disabledKey = "user_disabled"
}
