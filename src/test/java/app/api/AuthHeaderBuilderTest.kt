/*
 * Builds the auth header under the ar-EG default locale and checks the timestamp inside its client
 * secret. The header is taken apart by removing "Basic ", Base64-decoding it and keeping the text
 * after the first colon. That text is decrypted with the private half of an RSA pair the test
 * makes.
 */
package app.api

import android.util.Base64
import app.config.HybridEncryptor
import java.security.KeyPairGenerator
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthHeaderBuilderTest {

    @Test
    fun theClientSecretsTimestampHasWesternDigitsInAnyLocale() {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair()
        val logger = object : ErrorLoggerService {
            // Any error logged while the header is built is thrown again, so it fails the test.
            override fun logError(tag: String?, e: Exception) = throw e
            override fun logWarning(tag: String, message: String) {}
            override fun enableCrashlytics() {}
            override fun disableCrashlytics() {}
        }
        val deviceLocale = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("ar-EG"))
        val header = try {
            AuthHeaderBuilder.createAuthHeader(HybridEncryptor(keys.public, KeyGenerator.getInstance("AES"), logger))
        } finally {
            Locale.setDefault(deviceLocale)
        }
        val secret = String(Base64.decode(header.removePrefix("Basic "), Base64.NO_WRAP)).substringAfter(':')
        val plain = String(Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }
            .doFinal(Base64.decode(secret, Base64.NO_WRAP)))
        // In a Java regex \d matches only 0-9, so a timestamp written in other digits fails the
        // match; the decrypted text is the failure message.
        assertTrue(plain, plain.matches(Regex("YOUR_CLIENT_ID#\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d#[0-9a-f-]{36}")))
    }
}
