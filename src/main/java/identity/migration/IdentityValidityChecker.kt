/*
 * Reports identity validity from the outcome of resetPassword: Success gives true and Failure
 * gives false.
 */
package identity.migration

import app.api.ApiServiceIdentity
import app.result.Result

class IdentityValidityChecker(private val identityService: ApiServiceIdentity) {
    suspend fun isIdentityValid(): Boolean {
        return when (identityService.resetPassword()) {
            is Result.Success -> return true
            is Result.Failure -> return false
        }
    }
}
