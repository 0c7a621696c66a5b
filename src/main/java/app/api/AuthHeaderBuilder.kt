/*
 * Builds a Basic authorization header whose secret is a hybrid-encrypted string of client id,
 * local timestamp and a random UUID, so no two headers are alike.
 */
package app.api

import android.util.Base64
import app.config.HybridEncryptor
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

object AuthHeaderBuilder {
fun createAuthHeader(encryptor: HybridEncryptor): String {
    return buildBasicAuth(encryptor)
}

private fun buildBasicAuth(encryptor: HybridEncryptor): String {
    // Uses the device's default time zone, with seconds precision; Western digits in any locale.
    val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
    // Fields are joined by '#'; the UUID keeps values distinct even within the same second.
    val basicAuthValue =
        "YOUR_CLIENT_ID#$timestamp#${UUID.randomUUID()}"
    val encryptedAuthValue = encryptor.encrypt(basicAuthValue)
    // The encrypted value is paired with the client id as id:secret, then Base64 with NO_WRAP
    // keeps the header on one line.
    return String.format(
        "Basic %s",
        String(Base64.encode(
            "YOUR_CLIENT_ID:$encryptedAuthValue".toByteArray(Charset.forName("UTF-8")),
            Base64.NO_WRAP
        ))
    )
}
}
