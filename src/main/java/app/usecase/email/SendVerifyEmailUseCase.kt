/*
 * Wraps one identity API call and turns its Result into a Boolean for the caller.
 */
package app.usecase.email

import app.api.ApiServiceIdentity
import app.result.Result

/**
 * Sends the email-verification link again, to the given address.
 */
class SendVerifyEmailUseCase(private val apiServiceIdentity: ApiServiceIdentity) {

    // Any failure is reported as not sent; the caller shows its own message.
    suspend fun send(email: String): Boolean {
        // This when compiles only if Success and Failure cover every Result.
        return when (apiServiceIdentity.resendEmailVerification(email)) {
            is Result.Success -> true
            is Result.Failure -> false
        }
    }
}
