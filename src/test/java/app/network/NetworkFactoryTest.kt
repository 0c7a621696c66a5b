/*
 * Checks how NetworkFactory.fromThrowable turns a Retrofit HttpException, or a timeout, into a
 * Result.Failure whose DataError is chosen by the status and the JSON body.
 */
package app.network

import app.result.Result
import com.alnolia.ssa.domain.models.DataError
import com.alnolia.ssa.domain.models.isItemNotFound
import java.net.SocketTimeoutException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class NetworkFactoryTest {
    /**
     * Builds the exception from a real Retrofit error response, so fromThrowable reads a true
     * status, body and media type.
     */
    private fun httpError(status: Int, body: String, type: String) =
        NetworkFactory.fromThrowable(HttpException(Response.error<Any>(status, body.toResponseBody(type.toMediaType()))))

    @Test
    fun errorBodiesMapToTheDataErrorsTheAppReads() {
        // A 422 problem body becomes an ApiProblem keeping its code and detail; isItemNotFound
        // holds for code 1005.
        val notFound = httpError(422, """{"detail":"Item not found","code":1005}""", "application/problem+json")
        val problem = (notFound as Result.Failure).error as DataError.ApiProblem
        assertTrue(problem.isItemNotFound())
        assertEquals("Item not found", problem.detail)

        // A 401 gives Unauthorized whatever code the body carries.
        assertEquals(Result.Failure(DataError.Unauthorized), httpError(401, """{"code":6017}""", "application/problem+json"))
        // A 403 takes the code and the call-centre number from meta, even when served as plain
        // application/json.
        assertEquals(
            Result.Failure(DataError.Forbidden(34046, "0800 000 111")),
            httpError(403, """{"code":34046,"meta":{"call_centre_number":"0800 000 111"}}""", "application/json"),
        )
        assertEquals(Result.Failure(DataError.NotFound(1131)), httpError(404, """{"code":1131}""", "application/problem+json"))
        // A body that isn't JSON keeps only the status and the message that Retrofit's
        // Response.error puts on its response.
        assertEquals(Result.Failure(DataError.Network(502, "Response.error()")), httpError(502, "<html/>", "text/html"))
        assertEquals(Result.Failure(DataError.Timeout), NetworkFactory.fromThrowable(SocketTimeoutException()))
    }
}
