/*
 * Decides authorization from fetchCurrentUser: Success means authorized, and a Failure means
 * unauthorized only when its error is DataError.Unauthorized.
 */
package app.usecase.user

import app.api.ApiServiceIdentity
import app.result.Result
import com.alnolia.ssa.domain.models.DataError

class UserAuthorizationChecker(private val apiServiceIdentity: ApiServiceIdentity) {

    // Any failure other than an authorization error still counts as authorized.
    suspend fun isAuthorized(): Boolean {
        return when (val result = apiServiceIdentity.fetchCurrentUser()) {
            is Result.Success -> true
            is Result.Failure -> result.error !is DataError.Unauthorized
        }
    }
}
