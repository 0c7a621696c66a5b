/*
 * Encrypts a string with the given RSA public key and returns the ciphertext as Base64 text, or
 * null if anything fails.
 */
package app.config

import android.util.Base64
import app.api.ErrorLoggerService
import java.nio.charset.Charset
import java.security.PublicKey
import javax.crypto.Cipher
import javax.crypto.KeyGenerator

class HybridEncryptor(
    private val publicKey: PublicKey,
    private val keyGenerator: KeyGenerator,
    private val errorLoggerService: ErrorLoggerService
) {
    private val aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    private val rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")

    /**
     * Input larger than one RSA block allows under PKCS#1 padding (key size in bytes minus 11)
     * makes doFinal throw. Like any other failure, this is logged under TAG and returned as null.
     */
    fun encrypt(str: String): String? {
        return try {
            val bytes = str.toByteArray(Charset.forName("UTF-8"))
            encryptWithRsa(bytes, publicKey)
        } catch (exc: Exception) {
            errorLoggerService.logError(TAG, exc)
            return null
        }
    }

    private fun encryptWithRsa(input: ByteArray, key: PublicKey): String {
        // The shared cipher is re-initialised on every call, so each string is encrypted on its
        // own.
        rsaCipher.init(Cipher.ENCRYPT_MODE, key)
        val rsaEncrypted = rsaCipher.doFinal(input)
        // NO_WRAP keeps the Base64 output on a single line.
        val base64Bytes = Base64.encode(rsaEncrypted, Base64.NO_WRAP)
        return String(base64Bytes, Charsets.UTF_8)
    }

    companion object {
        private val TAG = HybridEncryptor::class.java.simpleName
    }

}
