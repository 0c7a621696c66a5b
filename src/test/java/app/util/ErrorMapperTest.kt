/*
 * Checks the title part of the hint that DataError.getErrorHint gives a failed scan, for API
 * problem codes and for other errors.
 */
package app.util

import com.alnolia.ssa.domain.models.DataError
import org.junit.Assert.assertEquals
import org.junit.Test

/** The title a failed scan's dialog gets from the error the shop answered. */
class ErrorMapperTest {

    /**
     * The title is the text after the first line break of the hint; with no break the whole hint
     * is compared.
     */
    private fun title(error: DataError) = error.getErrorHint().substringAfter('\n')

    @Test
    fun unknownBarcodesAndBadQrCodesReadAsNotRecognisedAndOtherCodesAsAFault() {
        assertEquals(List(4) { "Item Not Recognised" }, listOf(1005, 1102, 1121, 46020).map { title(DataError.ApiProblem(code = it)) })
        assertEquals(List(5) { "Something went wrong" },
            listOf(1141, 1142, 1145, 1131, 46026).map { title(DataError.ApiProblem(code = it)) })
        // A timeout and a Wi-Fi login error share the no-connection title, and Unknown gets the
        // Wi-Fi one.
        assertEquals(listOf("No internet connection", "No internet connection", "Unauthorised User", "WiFi Error"),
            listOf(DataError.Timeout, DataError.WifiLogin, DataError.Unauthorized, DataError.Unknown).map(::title))
    }
}
