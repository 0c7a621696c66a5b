/*
 * Runs one user fetch against a local HTTP server that refuses the old access token, and checks
 * that the client refreshes the tokens once and retries with the new one. The server records every
 * token request body and every Authorization header, so the asserts show the order of the calls.
 * The property that points NetworkFactory at the server is set once the port is known. After the
 * test the property is cleared and the server stopped.
 */
package app.network

import android.content.Context
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.ErrorLoggerService
import app.api.NetworkConnectivityChecker
import app.api.UserRemoteDataSource
import app.config.HybridEncryptor
import app.result.Result
import com.alnolia.ssa.domain.models.AuthToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.security.KeyPairGenerator
import javax.crypto.KeyGenerator
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenRefreshTest {
    /**
     * Port 0 lets the system pick a free port, which is read back after start.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val tokenRequests = mutableListOf<String>()
    private val userAuthorizations = mutableListOf<String?>()

    /**
     * Sends the status and JSON; for a null body the length -1 tells HttpServer that no body
     * follows, and closing the stream ends the exchange.
     */
    private fun HttpExchange.reply(status: Int, json: String?) {
        val bytes = json?.toByteArray() ?: ByteArray(0)
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(status, if (json == null) -1 else bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty(NetworkFactory.LOCAL_SERVER)
    }

    @Test
    fun unauthorizedCallRefreshesTheTokenOnceAndRetries() {
        server.createContext("/generate_204") { it.reply(204, null) }
        // Answers every refresh with a new access and refresh token pair.
        server.createContext("/identity/api/v1/tokens/") { ex ->
            tokenRequests += ex.requestBody.reader().readText()
            ex.reply(200, """{"access_token":"new-access","refresh_token":"new-refresh"}""")
        }
        // Only the new access token is accepted; any other gets a 401, which starts the refresh.
        server.createContext("/identity/api/v1/users/me/") { ex ->
            val auth = ex.requestHeaders.getFirst("Authorization").also { userAuthorizations += it }
            if (auth == "Bearer new-access") ex.reply(200, """{"first_name":"Ann","email":"ann@example.org","id":42}""")
            else ex.reply(401, """{"detail":"expired"}""")
        }
        server.start()
        val baseUrl = "http://127.0.0.1:${server.address.port}/"
        // Set after start, since the port is known only then.
        System.setProperty(NetworkFactory.LOCAL_SERVER, baseUrl)

        val context = ApplicationProvider.getApplicationContext<Context>()
        // The session reads and writes the secure preferences and starts with the old token pair,
        // which the server will refuse.
        val session = NetworkFactory.createUserDataStorage(NetworkFactory.createSecureStorage(NetworkFactory.createSecurePreferences(context)))
        session.saveTokens(AuthToken("old-access", "old-refresh"))
        val client = NetworkFactory.createHttpClient(context.cacheDir, HttpLoggingInterceptor.Level.NONE, session, object : ApiBaseUrlProvider {
            override fun get() = baseUrl
        })
        val retrofit = NetworkFactory.createRetrofit("https://api.shop.example/", client)
        val logger = object : ErrorLoggerService {
            // Throws whatever is logged, so any error the network stack logs fails the test.
            override fun logError(tag: String?, e: Exception) = throw e
            override fun logWarning(tag: String, message: String) {}
            override fun enableCrashlytics() {}
            override fun disableCrashlytics() {}
        }
        // A fresh 1024-bit RSA public key and an AES key generator.
        val encryptor = HybridEncryptor(KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair().public, KeyGenerator.getInstance("AES"), logger)
        val identity = UserRemoteDataSource(retrofit, RetryingApiRepository(null, session, NetworkConnectivityChecker(context)), encryptor)

        val result = runBlocking { identity.fetchCurrentUser() }

        assertEquals(42, (result as Result.Success).value.userID)
        // Exactly one refresh request: a form body carrying the old refresh token.
        assertEquals(listOf("grant_type=refresh_token&refresh_token=old-refresh"), tokenRequests)
        // The first call carries the old token and the retry the new one, with nothing after.
        assertEquals(listOf("Bearer old-access", "Bearer new-access"), userAuthorizations)
        // The refreshed tokens and the email from the user reply end up in the session.
        assertEquals("new-refresh", session.getRefreshToken())
        assertEquals("ann@example.org", session.getEmail())
    }
}
