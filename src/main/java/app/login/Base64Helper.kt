/*
 * Base64-encodes and decodes bytes with NO_WRAP, so no line breaks appear.
 */
package app.login

import android.util.Base64

class Base64Helper {

    fun encode(data: ByteArray): String {
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    fun decode2(data: String): ByteArray = Base64.decode(data, Base64.NO_WRAP)
}
