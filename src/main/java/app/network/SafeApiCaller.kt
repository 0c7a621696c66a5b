/*
 * Declares the wrapper that API calls go through. execute suits any result type, while fetch and
 * fetchAllowingEmpty take raw ApiResponse calls; all three suspend and answer a Result.
 */
package app.network

import app.api.ApiServiceIdentity
import app.config.UserDataProvider
import app.http.ApiResponse
import app.result.Result

/**
 * Runs API calls, mapping failures to DataError and refreshing the session once on a 401.
 */
interface SafeApiCaller {
    val userDataProvider: UserDataProvider
    suspend fun <T> execute(executeFn: suspend () -> T): Result<T>
    suspend fun fetch(executeFn: suspend () -> ApiResponse): Result<ApiResponse>
    suspend fun fetchAllowingEmpty(function: suspend () -> ApiResponse): Result<ApiResponse>
    /**
     * The identity service is supplied through this setter rather than the constructor.
     */
    fun setApiServiceIdentity(apiServiceIdentity: ApiServiceIdentity)
}
