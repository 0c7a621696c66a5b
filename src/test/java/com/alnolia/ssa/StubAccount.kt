/*
 * Talks to the stub server over HTTP with OkHttp, outside the app, to create the accounts the
 * tests hand to the app. register asks for a one-time code, reads it back with server.otp, creates
 * the full user and exchanges email and password for tokens. loggedIn builds on register, writing
 * the tokens and card into the secure storage the app reads and granting camera and location.
 * Every call fails the test through check when the server answers with an error.
 */
package com.alnolia.ssa

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config.UserDataProvider
import app.network.NetworkFactory
import com.alnolia.ssa.domain.models.AuthToken
import com.google.gson.JsonParser
import java.util.Base64
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Signs a user up on the stub server as the app does (one-time code, full user) and returns its token pair. */
object StubAccount {
    /**
     * A single client serves every call.
     */
    private val client = OkHttpClient()
    /**
     * The basic client credentials header is built once and sent by every post.
     */
    private val basic = "Basic " + Base64.getEncoder().encodeToString("test-client:test-secret".toByteArray())

    /**
     * use closes the response. On an error, the message holds the path, the status code and the
     * body; on success, the body is returned as text.
     */
    private fun post(server: StubServer, path: String, body: RequestBody): String =
        client.newCall(Request.Builder().url(server.url() + path).header("Authorization", basic).post(body).build())
            .execute().use { check(it.isSuccessful) { "$path: ${it.code} ${it.body?.string()}" }; it.body!!.string() }

    fun register(server: StubServer, email: String, password: String): Pair<String, String> {
        val json = "application/json".toMediaType()
        // The code must be requested first, because server.otp can only answer it after the
        // request.
        post(server, "identity/api/v1/users/registration/request-otp", """{"email":"$email"}""".toRequestBody(json))
        post(server, "identity/api/v1/full-users", """{"email":"$email","password":"$password","first_name":"Ann",
            "last_name":"Lee","otp_code":"${server.otp(email)}"}""".toRequestBody(json))
        // Tokens come from a form-encoded password grant, and asString throws if either token is
        // missing from the answer.
        val tokens = JsonParser.parseString(post(server, "identity/api/v1/tokens",
            FormBody.Builder().add("grant_type", "password").add("username", email).add("password", password).build())).asJsonObject
        return tokens["access_token"].asString to tokens["refresh_token"].asString
    }

    /** Links [card] (11 digits) to the account of [access] on the stub, so users/me answers it. */
    fun linkCard(server: StubServer, access: String, card: String) {
        // The card link goes out as a PATCH authorised by the user's bearer token, not by the
        // client credentials.
        client.newCall(Request.Builder().url(server.url() + "identity/api/v1/users/me").header("Authorization", "Bearer $access")
            .patch("""{"nectar_card":"$card"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().use { check(it.isSuccessful) { "link card: ${it.code} ${it.body?.string()}" } }
    }

    /**
     * A user logged in on the phone: [email] signed up on the stub ([linked], if given, linked to its account there),
     * its tokens and [card] kept in the app's session store, the camera and location granted. Returns the access
     * token and the session store.
     */
    fun loggedIn(server: StubServer, email: String, card: String = "29812345678901", linked: String? = null): Pair<String, UserDataProvider> {
        // Every account gets the same password, which the tests that register again also use.
        val (access, refresh) = register(server, email, "Secret-123")
        if (linked != null) linkCard(server, access, linked)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val session = NetworkFactory.createUserDataStorage(NetworkFactory.createSecureStorage(NetworkFactory.createSecurePreferences(app)))
            .apply { saveTokens(AuthToken(access, refresh)); setNectarCard(card) }
        // Coarse location is granted too, so a test can deny fine location alone and leave
        // approximate location.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
        return access to session
    }
}
