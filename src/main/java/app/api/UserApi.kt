/*
 * Retrofit description of identity endpoints: tokens, reading, updating and deleting the current
 * user, password reset, forgotten account, registration with an OTP request, and MyID migration.
 * Only login, token refresh, forgotten account, registration and OTP take an Authorization header
 * as a parameter; the rest declare none.
 */
package app.api

import com.alnolia.ssa.domain.models.AuthToken
import com.alnolia.ssa.domain.models.RegistrationResult
import com.alnolia.ssa.domain.models.User
import com.alnolia.ssa.domain.services.MyIDPassword
import com.alnolia.ssa.domain.services.UserEmail
import com.alnolia.ssa.domain.services.UserFullRegistration
import com.alnolia.ssa.domain.services.UserNames
import com.alnolia.ssa.domain.services.UserNectarCard
import com.alnolia.ssa.domain.services.UserPassword
import kotlin.Unit
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST

interface UserApi {
    /**
     * Password grant sent as form fields. Because authentication follows a defaulted parameter,
     * callers who keep the "password" default must pass it by name.
     */
    @FormUrlEncoded
    @Headers("Accept: application/hal+json, application/json")
    @POST("identity/api/v1/tokens/")
    suspend fun loginUser(
        @Field("username") email: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String = "password",
        @Header("Authorization") authentication: String,
    ): AuthToken

    @GET("identity/api/v1/users/me/")
    suspend fun getCurrentUser(): User

    /**
     * Response<Unit> lets callers read the status code without parsing a body; an error status
     * does not throw.
     */
    @DELETE("identity/api/v1/users/me/")
    suspend fun deleteUser(
    ): Response<Unit>

    /**
     * Same token endpoint as login, but it returns a Call that the caller runs with execute or
     * enqueue instead of suspending. grant_type defaults to refresh_token.
     */
    @FormUrlEncoded
    @Headers("Accept: application/hal+json, application/json")
    @POST("identity/api/v1/tokens/")
    fun synchronousRefreshAuthHeaders(
        @Field("grant_type") grantType: String = "refresh_token",
        @Field("refresh_token") refreshToken: String,
        @Header("Authorization") authentication: String,
    ): Call<AuthToken>

    /**
     * updateNames, updatePassword and updateNectarCard share this PATCH path, differ only in body
     * type and each returns the updated User.
     */
    @PATCH("identity/api/v1/users/me/")
    suspend fun updateNames(
        @Body userNames: UserNames,
    ): User

    /**
     * Email changes use their own path and return only a Response.
     */
    @PATCH("identity/api/v1/users/me/email")
    suspend fun updateEmail(@Body userEmail: UserEmail): Response<Unit>

    @PATCH("identity/api/v1/users/me/")
    suspend fun updatePassword(@Body userPassword: UserPassword): User

    @PATCH("identity/api/v1/users/me/")
    suspend fun updateNectarCard(@Body userNectarCard: UserNectarCard): User

    @POST("identity/api/v1/users/me/myid-reset-password")
    suspend fun resetMyIdPassword(): Response<Unit>

    @POST("identity/api/v2/users/forgotten/")
    suspend fun requestForgottenAccount(
        @Header("Authorization") authentication: String,
        @Body email: UserEmail,
    ): Response<Unit>

    @POST("identity/api/v1/full-users/")
    suspend fun registerFullUser(
        @Header("Authorization") authentication: String,
        @Body userRegistration: UserFullRegistration,
    ): RegistrationResult

    @POST("identity/api/v1/users/registration/request-otp/")
    suspend fun requestRegistrationOtp(
        @Header("Authorization") authentication: String,
        @Body userEmail: UserEmail,
    ): Response<Unit>

    @POST("identity/api/v1/users/me/myid-migration")
    suspend fun migrateMyId(
        @Body password: MyIDPassword,
    ): Response<Unit>
}
