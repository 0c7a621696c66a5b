/*
 * Declares the suspending calls of the identity back end; each returns app.result.Result, so a
 * caller branches on success or failure instead of catching. Logout and sendEmailVerification give
 * the Retrofit response inside it, while the others give a User, a RegistrationResult or Unit.
 */
package app.api

import app.result.Result
import com.alnolia.ssa.domain.models.RegistrationResult
import com.alnolia.ssa.domain.models.User

/** The identity back end: sign-in, session refresh, registration and account changes. */
interface ApiServiceIdentity {
    suspend fun fetchCurrentUser(): Result<User>
    suspend fun logout(): Result<retrofit2.Response<Unit>>
    suspend fun linkNectarCard(cardNumber: String): Result<User>
    suspend fun loginWithIdPassword(myId: String): Result<Unit>
    suspend fun updatePassword(currentPassword: String, newPassword: String): Result<User>
    suspend fun sendEmailVerification(email: String): Result<retrofit2.Response<Unit>>
    suspend fun resetPassword(): Result<Unit>
    suspend fun updateUserNames(firstName: String, lastName: String): Result<User>
    suspend fun updateEmail(email: String): Result<Unit>
    suspend fun loginWithToken(token: String): Result<Unit>
    suspend fun resendEmailVerification(email: String): Result<Unit>
    /**
     * Registration sends the names, email, password and one-time code in one call.
     */
    suspend fun registerUser(firstName: String, lastName: String, email: String, password: String, otpCode: String): Result<RegistrationResult>
    suspend fun signIn(email: String, password: String): Result<User>
}
