/*
 * Factory functions for the app module. Secure preferences feed the storage provider, which in
 * turn feeds user data and developer settings, and the HTTP client feeds Retrofit. The client
 * reads the access token from UserDataProvider as each request is sent, not when the client is
 * built. When the LOCAL_SERVER property is set, it replaces both Retrofit's base URL and the URL
 * the client treats as its own host. fromThrowable turns any call failure into a Result failure
 * holding a DataError.
 */
package app.network

import android.content.Context
import android.util.Base64
import app.api.ErrorLoggerService
import app.config.HybridEncryptor
import app.config.PaymentPayloadFactory
import app.config.SecureStorageProvider
import app.config.SharedPrefsSecureStorage
import app.config.UserDataProvider
import app.config.UserSessionStore
import app.devsettings.DevSettingsProvider
import app.interaction.DisplayCondition
import app.interaction.Interaction
import app.models.adapters.InteractionEventDeserializer
import app.models.adapters.MessageDeserializer
import app.result.Result
import app.security.SecurePreferences
import com.alnolia.ssa.domain.models.DataError
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import java.io.File
import java.net.SocketTimeoutException
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.KeyGenerator
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the network and storage objects the app module provides, and maps call failures to DataError.
 */
object NetworkFactory {
    /** System property naming a local server that stands in for the back end and the connectivity probes. */
    const val LOCAL_SERVER = "smartshop.localServer"

    private const val DATA_STORE_FILE_NAME = "dataStore.xml"
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes of HTTP response cache.
     */
    private const val CACHE_SIZE = 10L * 1024 * 1024

    fun getVersionName(): String = "3.73.0"

    fun createSecurePreferences(context: Context): SecurePreferences =
        SecurePreferences(context, "", DATA_STORE_FILE_NAME)

    fun createSecureStorage(securePreferences: SecurePreferences): SecureStorageProvider =
        SharedPrefsSecureStorage(securePreferences)

    fun createUserDataStorage(secureStorageProvider: SecureStorageProvider): UserDataProvider =
        UserSessionStore(secureStorageProvider)

    fun createDevSettingsBuilder(secureStorageProvider: SecureStorageProvider): DevSettingsProvider =
        DevSettingsProvider(secureStorageProvider)

    /**
     * Expects a Base64 X.509 encoding of an RSA public key. Malformed Base64 or a key that is not
     * RSA throws instead of returning.
     */
    fun parsePublicKey(base64Key: String): PublicKey =
        KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(base64Key, Base64.DEFAULT)))

    fun createRequestEncryptor(publicKey: PublicKey, errorLoggerService: ErrorLoggerService): HybridEncryptor =
        HybridEncryptor(publicKey, KeyGenerator.getInstance("AES"), errorLoggerService)

    fun createCryptoHelper(): PaymentPayloadFactory = PaymentPayloadFactory()

    /**
     * The signed-in user's access token goes into each request to the back end as a Bearer
     * Authorization header, unless the request names its own Authorization (the client Basic header).
     */
    fun createHttpClient(
        cacheDir: File,
        loggingLevel: HttpLoggingInterceptor.Level,
        userDataProvider: UserDataProvider,
        apiBaseUrlProvider: ApiBaseUrlProvider,
    ): OkHttpClient = OkHttpClient.Builder()
        .cache(Cache(cacheDir, CACHE_SIZE))
        .addInterceptor(UserAgentInterceptor())
        .addInterceptor { chain ->
            val request = chain.request()
            // Read on every request, so the header always follows the stored token. The logging
            // interceptor is added after this step, so logged requests show the added header.
            val token = userDataProvider.getAccessToken()
            // A plain prefix test on the URL string. While LOCAL_SERVER is set, only URLs under
            // that server count as the own host.
            val ownHost = request.url.toString().startsWith(System.getProperty(LOCAL_SERVER) ?: apiBaseUrlProvider.get())
            // Example: with token abc, a back-end request without an Authorization header is sent
            // with Bearer abc. A request to another host, one that already carries Authorization,
            // or any request sent while the token is empty goes out unchanged.
            chain.proceed(
                if (token.isEmpty() || !ownHost || request.header("Authorization") != null) request
                else request.newBuilder().header("Authorization", "Bearer $token").build()
            )
        }
        .addInterceptor(HttpLoggingInterceptor().setLevel(loggingLevel))
        .build()

    /**
     * A set LOCAL_SERVER overrides the given base URL. Every converted body is parsed with the
     * custom Interaction and DisplayCondition deserializers.
     */
    fun createRetrofit(baseUrl: String, okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(LOCAL_SERVER) ?: baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder()
            .registerTypeAdapter(Interaction::class.java, MessageDeserializer())
            .registerTypeAdapter(DisplayCondition::class.java, InteractionEventDeserializer())
            .create()))
        .build()

    /**
     * A throwable that is already a DataError passes through unchanged instead of being wrapped in
     * Unexpected.
     */
    fun fromThrowable(throwable: Throwable): Result<Nothing> = Result.failure(
        when (throwable) {
            is DataError -> throwable
            is HttpException -> fromHttpError(throwable)
            is SocketTimeoutException -> DataError.Timeout
            is JsonParseException -> DataError.JsonError(throwable.message ?: "")
            else -> DataError.Unexpected(throwable)
        }
    )

    /**
     * The HTTP status picks the DataError, keeping the problem body's code; other statuses with a
     * problem body (the shop's item rules answer 422) become an ApiProblem.
     */
    private fun fromHttpError(exception: HttpException): DataError {
        // response() can be null, and Gson returns null for a null string. Both cases end in the
        // default ProblemBody.
        val errorBody = exception.response()?.errorBody()
        // Only JSON parse failures fall back to the default. This single read consumes the body
        // stream.
        val body = try {
            Gson().fromJson(errorBody?.string(), ProblemBody::class.java)
        } catch (e: JsonParseException) {
            null
        } ?: ProblemBody()
        // Built for every status. Missing fields take the defaults: code -1, a new Meta and retry
        // false.
        val problem = DataError.ApiProblem(body.detail ?: "", body.code, body.meta ?: DataError.Meta(), body.retry)
        // Examples: 403 with code 12 gives Forbidden(12, callCentreNumber), and 422 with code 5
        // gives the ApiProblem. 502 with no readable body (code -1, no detail) gives Network(502,
        // message).
        return when (exception.code()) {
            400 -> DataError.BadRequest(problem.code)
            401 -> DataError.Unauthorized
            403 -> DataError.Forbidden(problem.code, problem.meta.callCentreNumber)
            404 -> DataError.NotFound(problem.code)
            409 -> DataError.Conflict(problem.code)
            410 -> DataError.Gone(problem.code)
            423 -> DataError.Locked(problem.code)
            else -> if (body.code != -1 || body.detail != null) problem else DataError.Network(exception.code(), exception.message())
        }
    }

    /**
     * All parameters have defaults, so Kotlin emits a no-argument constructor. Fields that Gson
     * finds absent keep these values, and code -1 marks a body that has no code.
     */
    private class ProblemBody(val detail: String? = null, val code: Int = -1, val meta: DataError.Meta? = null, val retry: Boolean = false)
}
