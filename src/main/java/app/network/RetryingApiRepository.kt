/*
 * Wraps suspend API calls in Result values. execute runs the call on the IO dispatcher. If the
 * call fails, execute checks connectivity once and then chooses one path: a single retry, a token
 * refresh followed by one retry, or a failure mapped from the connectivity state. fetch and
 * fetchAllowingEmpty instead judge an ApiResponse by its success flag, code and body.
 * setApiServiceIdentity must be called before any Unauthorized error reaches handle401, because
 * the lateinit identity is read there.
 */
package app.network

import app.api.AnalyticsService
import app.api.ApiServiceIdentity
import app.api.ConnectivityResult
import app.api.ConnectivityService
import app.api.ErrorType
import app.config.UserDataProvider
import app.http.ApiResponse
import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success
import com.alnolia.ssa.domain.models.DataError
import com.alnolia.ssa.domain.models.DataError.ApiProblem
import com.alnolia.ssa.domain.models.DataError.Network
import com.alnolia.ssa.domain.models.DataError.Timeout
import com.alnolia.ssa.domain.models.DataError.Unauthorized
import com.alnolia.ssa.domain.models.DataError.Unexpected
import com.alnolia.ssa.domain.models.DataError.WifiLogin
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RetryingApiRepository(
    private val connectivityObserver: AnalyticsService?,
    override val userDataProvider: UserDataProvider,
    private val connectivityService: ConnectivityService,
) : SafeApiCaller {
    private lateinit var apiServiceIdentity: ApiServiceIdentity

    /**
     * A failure gets at most one further attempt. For example, a Timeout while connectivity is
     * Available calls handleTimeout once, and a second failure there is returned rather than
     * retried.
     */
    override suspend fun <T> execute(executeFn: suspend () -> T): Result<T> = withContext(Dispatchers.IO) {
        when (val result = executeSafe(executeFn)) {
            is Result.Success -> Result.success(result.value)
            is Result.Failure -> handleError(result.error, executeFn)
        }
    }

    override suspend fun fetch(executeFn: suspend () -> ApiResponse): Result<ApiResponse> {
        return try {
            val response = executeFn.invoke()
            if (response.isSuccessful()) {
                Result.Success(response)
            } else {
                Result.Failure(Network(response.code(), response.message()))
            }
        } catch (ex: Exception) {
            // Thrown exceptions become Unexpected, while unsuccessful responses become Network
            // with their code and message.
            Result.Failure(Unexpected(ex))
        }
    }

    override fun setApiServiceIdentity(apiServiceIdentity: ApiServiceIdentity) {
        this.apiServiceIdentity = apiServiceIdentity
    }

    override suspend fun fetchAllowingEmpty(function: suspend () -> ApiResponse): Result<ApiResponse> {
        return try {
            val response = function.invoke()
            // Codes 204 and 205 succeed without the body check that every other successful code
            // must pass.
            if (response.isSuccessful() && listOf(204, 205).contains(response.code())) {
                return Success(response)
            } else if (response.isSuccessful() && response.body() != null) {
                return Success(response)
            } else {
                return Failure(Network(response.code(), response.message()))
            }
        } catch (ex: Exception) {
            Failure(Unexpected(ex))
        }
    }

    private suspend fun <T> executeSafe(executeFn: suspend () -> T): Result<T> {
        return try {
            Result.success(executeFn())
        } catch (throwable: Throwable) {
            // NetworkFactory.fromThrowable builds the Failure, and its error type decides which
            // branch handleError takes.
            NetworkFactory.fromThrowable(throwable = throwable)
        }
    }

    private suspend fun <T> handleError(error: DataError, executeFn: suspend () -> T): Result<T> {
        // Connectivity is read once here, and that single value is used both by the retry test and
        // by the fallback mapping.
        val connectivityState = connectivityService.checkConnectivity()

        return when {
            // The retry test runs first, so the Unauthorized branch is reached only when no retry
            // applies.
            shouldRetry(error, connectivityState) -> handleTimeout(executeFn)
            error is Unauthorized -> handle401(executeFn)
            else -> handleConnectivityError(connectivityState, error)
        }
    }

    /**
     * Refreshes the token and retries once; an empty stored token fails at once without calling
     * loginWithToken.
     */
    private suspend fun <T> handle401(executeFn: suspend () -> T): Result<T> {
        val token = userDataProvider.getRefreshToken()
        if (token.isEmpty()) return Result.failure(Unauthorized)
        // Only whether the result is a Success matters here; its value is not read.
        val newToken = apiServiceIdentity.loginWithToken(token)
        return if (newToken is Result.Success<*>) {
            handleTimeout(executeFn)
        } else {
            Result.failure(Unauthorized)
        }
    }

    private suspend fun <T> handleTimeout(executeFn: suspend () -> T): Result<T> {
        return try {
            Result.success(executeFn())
        } catch (socket: SocketTimeoutException) {
            // Only timeouts on the retry are reported, and only when an observer was supplied.
            connectivityObserver?.onErrorEvent(ErrorType.Timeout)
            Result.failure(Timeout)
        } catch (throwable: Throwable) {
            NetworkFactory.fromThrowable(throwable)
        }
    }

    private fun <T> handleConnectivityError(
        connectivityState: ConnectivityResult,
        error: DataError,
    ): Result<T> = when (connectivityState) {
        // For example, an ApiProblem with retry false while the socket is unavailable is returned
        // as Timeout instead of the original error.
        ConnectivityResult.SocketNotAvailable -> Result.failure(Timeout)
        ConnectivityResult.InternetNotAvailable -> Result.failure(WifiLogin)
        else -> Result.failure(error)
    }

    /**
     * This is true for a retryable ApiProblem or a Timeout, and only when connectivity is
     * Available.
     */
    private fun shouldRetry(
        error: DataError,
        connectivityState: ConnectivityResult,
    ) =
        (
            ((error is ApiProblem) && error.retry) || (error is Timeout)
            ) && connectivityState == ConnectivityResult.Available
}
