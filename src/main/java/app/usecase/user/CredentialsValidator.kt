/*
 * Treats credentials as valid when identityService.updatePassword with this username and password
 * returns Success, and any Failure as invalid.
 */
package app.usecase.user

import app.api.ApiServiceIdentity
import app.result.Result

class CredentialsValidator(private val identityService: ApiServiceIdentity) {

    suspend fun validateCredentials(username: String, password: String): Boolean {
        return when (identityService.updatePassword(username, password)) {
            is Result.Success -> true
            is Result.Failure -> false
        }
    }
}
