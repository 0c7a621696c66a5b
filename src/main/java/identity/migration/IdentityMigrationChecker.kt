/*
 * Reports whether loginWithIdPassword accepts the given sign-on id: Success maps to true and
 * Failure maps to false.
 */
package identity.migration

import app.api.ApiServiceIdentity
import app.result.Result

class IdentityMigrationChecker(private val identityService: ApiServiceIdentity) {
    suspend fun checkIdentity(signOnId: String): Boolean {
        return when (val result = identityService.loginWithIdPassword(signOnId)) {
            is Result.Success -> true
            is Result.Failure -> false
        }
    }
}
