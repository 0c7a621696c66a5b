package app.api

import app.config.HybridEncryptor
import app.network.NetworkFactory
import app.network.SafeApiCaller
import app.result.Result
import com.alnolia.ssa.domain.models.DataError
import com.alnolia.ssa.domain.models.User
import com.alnolia.ssa.domain.services.MyIDPassword
import com.alnolia.ssa.domain.services.UserEmail
import com.alnolia.ssa.domain.services.UserFullRegistration
import com.alnolia.ssa.domain.services.UserNames
import com.alnolia.ssa.domain.services.UserNectarCard
import com.alnolia.ssa.domain.services.UserPassword
import retrofit2.Retrofit

// Remote data source for the user endpoints; calls go through the SafeApiCaller.
class UserRemoteDataSource(
    retrofit: Retrofit,
    private val safeApiCaller: SafeApiCaller,
    private val encrypterProvider: HybridEncryptor
) : ApiServiceIdentity {

    private val api: UserApi = retrofit.create(UserApi::class.java)

    /**
     * Registration happens during construction, so the caller knows about this instance before any
     * request is made.
     */
    init {
        // Registers this data source with the safe API caller.
        safeApiCaller.setApiServiceIdentity(this)
    }

    // Fetches the current user from the server.
    override suspend fun fetchCurrentUser() =
        // Saves the user to local storage when the call succeeds.
        safeApiCaller.execute { api.getCurrentUser() }.also {
            // The user is stored only on success; a failure leaves any previously saved user in
            // place.
            if (it is Result.Success) safeApiCaller.userDataProvider.saveUser(it.value)
        }

    // Calls the server's delete-user endpoint.
    override suspend fun logout() = safeApiCaller.execute { api.deleteUser() }

    // Sends a request to attach a new loyalty card to the user's account.
    override suspend fun linkNectarCard(cardNumber: String) =
        safeApiCaller.execute {
            api.updateNectarCard(UserNectarCard(cardNumber))
        }

    // Sends a MyID password to the server.
    override suspend fun loginWithIdPassword(myId: String) =
        safeApiCaller.execute {
            api.migrateMyId(MyIDPassword(myId))
        }.let { result ->
            try {
                when (result) {
                    is Result.Success -> {
                        val response = result.value
                        // Only the HTTP status decides the result here; the response body is
                        // dropped and Unit is returned.
                        if (response.isSuccessful) Result.Success(Unit)
                        // Maps an unsuccessful HTTP status to a network error.
                        else Result.Failure(DataError.Network(response.code(), response.message()))
                    }
                    is Result.Failure -> Result.Failure(result.error)
                }
            } catch (e: DataError) {
                // A DataError thrown while reading the response becomes a failure instead of
                // escaping to the caller.
                Result.failure(e)
            }
        }

    // Updates the user's account password.
    override suspend fun updatePassword(currentPassword: String, newPassword: String) =
        safeApiCaller.execute {
            api.updatePassword(UserPassword(currentPassword, newPassword))
        }

    // Sends the email address to the server's forgotten-account endpoint.
    override suspend fun sendEmailVerification(email: String) =
        safeApiCaller.execute {
            // Builds the auth header from the encrypter provider.
            val authHeader = AuthHeaderBuilder.createAuthHeader(encrypterProvider)
            // Unlike the other user calls, this request carries the encrypted auth header.
            api.requestForgottenAccount(authHeader, UserEmail(email))
        }

    // Calls the server's password reset endpoint.
    override suspend fun resetPassword() =
        safeApiCaller.execute { api.resetMyIdPassword() }.let { result ->
            try {
                // Same mapping as the MyID login: execute hands back the raw response, so a
                // non-2xx status must be turned into a Network failure here or it would pass as
                // success.
                when (result) {
                    is Result.Success -> {
                        val response = result.value
                        if (response.isSuccessful) Result.Success(Unit)
                        // Maps an unsuccessful HTTP status to a network error.
                        else Result.Failure(DataError.Network(response.code(), response.message()))
                    }
                    is Result.Failure -> Result.Failure(result.error)
                }
            } catch (e: DataError) {
                Result.failure(e)
            }
        }

    // Submits a request to change the user's first and last names.
    override suspend fun updateUserNames(firstName: String, lastName: String) =
        safeApiCaller.execute {
            api.updateNames(UserNames(firstName, lastName))
        }

    // Sends the new email address together with an auth header.
    override suspend fun updateEmail(email: String) =
        when (val result = safeApiCaller.execute {
            // The header is built inside the lambda, so any exception from building it is handled
            // by execute like a call failure.
            val authHeader = AuthHeaderBuilder.createAuthHeader(encrypterProvider)
            api.requestRegistrationOtp(authHeader, UserEmail(email))
        }) {
            is Result.Success -> Result.success(Unit)
            is Result.Failure -> Result.failure(result.error)
        }

    // Exchanges the given token for a new auth token and stores it.
    override suspend fun loginWithToken(token: String) =
        try {
            // Runs the call synchronously.
            val authToken = api.synchronousRefreshAuthHeaders(
                refreshToken = token,
                authentication = AuthHeaderBuilder.createAuthHeader(encrypterProvider)
            ).execute().body()!!

            // The token is stored before success is returned, so later calls see the new session;
            // a null body makes the !! throw and the catch turns it into a failure.
            safeApiCaller.userDataProvider.saveTokens(authToken)
            Result.success(Unit)
        } catch (t: Throwable) { NetworkFactory.fromThrowable(t) }

    // Submits the email address to the server.
    override suspend fun resendEmailVerification(email: String) =
        safeApiCaller.execute {
            api.updateEmail(UserEmail(email))
            // The endpoint's return value is discarded so the result is always Unit on success.
            Unit
        }

    // Registers a new user.
    override suspend fun registerUser(
        firstName: String, lastName: String, email: String, password: String, otpCode: String
    ) = safeApiCaller.execute {
        // Builds the auth header for the registration request.
        val authHeader = AuthHeaderBuilder.createAuthHeader(encrypterProvider)
        api.registerFullUser(
            authHeader,
            UserFullRegistration(firstName, lastName, email, password, otpCode)
        )
    }

    // Logs in and then fetches the user's profile.
    override suspend fun signIn(email: String, password: String): Result<User> =
        when (val result = authenticate(email, password)) {
            is Result.Success -> fetchCurrentUser()
            is Result.Failure -> Result.failure(result.error)
        }

    // Interacts directly with the login endpoint and stores the authentication details.
    suspend fun authenticate(email: String, password: String) =
        when (val result = safeApiCaller.execute {
            api.loginUser(email, password, authentication = AuthHeaderBuilder.createAuthHeader(encrypterProvider))
        }) {
            is Result.Success -> {
                // Persists the session token to device storage upon a successful login.
                safeApiCaller.userDataProvider.saveTokens(result.value)
                // Callers receive only the user part of the login response, while the whole
                // response is what gets saved as the token.
                Result.success(result.value.user)
            }
            is Result.Failure -> Result.failure(result.error)
        }
}
