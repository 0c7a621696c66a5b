/*
 * Turns a DataError into dialog text: a hint made of a symbol line and a short English phrase, and
 * a localized message from string resources. Each when expression gives the listed subtypes
 * explicit branches, and an else branch covers any other subtype.
 */
package app.util

import android.content.Context
import com.alnolia.ssa.R
import com.alnolia.ssa.domain.models.DataError
import com.alnolia.ssa.domain.models.isInvalidQRCode
import com.alnolia.ssa.domain.models.isItemNotFound

/**
 * Item-not-found and invalid QR code problems get the recognition hint; every other API problem
 * gets the generic one.
 */
private fun getApiProblemHint(error: DataError.ApiProblem): String {
    return if (error.isItemNotFound() || error.isInvalidQRCode()) {
        "\uD83E\uDD14" + "\n" + "Item Not Recognised"
    } else {
        "\uD83E\uDD26" + "\n" + "Something went wrong"
    }
}

fun DataError.getErrorHint() = when (this) {
    is DataError.WifiLogin -> "\uD83E\uDD14" + "\n" + "No internet connection"
    is DataError.Unauthorized -> "\uD83D\uDE45\u200D\uFE0F" + "\n" + "Unauthorised User"
    is DataError.ApiProblem -> {
        getApiProblemHint(this)
    }
    is DataError.Timeout -> "\uD83E\uDD14" + "\n" + "No internet connection"
    is DataError.Database, is DataError.Unknown -> {
        // Database and Unknown share a branch but get different hints; only Unknown shows the WiFi
        // text.
        if (this is DataError.Unknown)
            "\uD83D\uDE45\u200D\uFE0F" + "\n" + "WiFi Error"
        else {
            "\uD83E\uDD26" + "\n" + "Something went wrong"
        }
    }
    else -> "\uD83E\uDD26" + "\n" + "Something went wrong"
}

/**
 * Picks the string by error.code and passes the code as a format argument, except for -1, which
 * uses the generic message. For example, code 1121 uses error_api_service_code and code 404 uses
 * error_api_code.
 */
private fun getApiProblemMessage(error: DataError.ApiProblem, context: Context) = when (error.code) {
    -1 -> context.getString(R.string.error_generic)
    46020 -> context.getString(R.string.error_api_46020, error.code)
    1005, 1121, 1102 -> context.getString(R.string.error_api_service_code, error.code)
    else -> context.getString(R.string.error_api_code, error.code)
}

/**
 * Unknown and any subtype without its own branch fall back to error_generic.
 */
fun DataError.getErrorMessage(context: Context) = when (this) {
    is DataError.WifiLogin -> context.getString(R.string.error_wifi_login)
    is DataError.Unauthorized -> context.getString(R.string.error_unauthorized)
    is DataError.ApiProblem -> getApiProblemMessage(this, context)
    is DataError.Timeout -> context.getString(R.string.error_timeout)
    is DataError.Database -> context.getString(R.string.error_database)
    else -> context.getString(R.string.error_generic)
}

/**
 * An error dialog's texts: the hint as its title, the message as its body.
 */
object ErrorMapper {
    fun title(dataError: DataError): String = dataError.getErrorHint()

    fun message(dataError: DataError, context: Context): String = dataError.getErrorMessage(context)
}
