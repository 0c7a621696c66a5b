package com.alnolia.ssa

import com.google.gson.JsonParser
import java.util.Base64
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import stubs.server.StubServer

/** Signs a user up on the stub server as the app does (one-time code, full user) and returns its token pair. */
object StubAccount {
    private val client = OkHttpClient()
    private val basic = "Basic " + Base64.getEncoder().encodeToString("test-client:test-secret".toByteArray())

    private fun post(server: StubServer, path: String, body: RequestBody): String =
        client.newCall(Request.Builder().url(server.url() + path).header("Authorization", basic).post(body).build())
            .execute().use { check(it.isSuccessful) { "$path: ${it.code} ${it.body?.string()}" }; it.body!!.string() }

    fun register(server: StubServer, email: String, password: String): Pair<String, String> {
        val json = "application/json".toMediaType()
        post(server, "identity/api/v1/users/registration/request-otp", """{"email":"$email"}""".toRequestBody(json))
        post(server, "identity/api/v1/full-users", """{"email":"$email","password":"$password","first_name":"Ann",
            "last_name":"Lee","otp_code":"${server.otp(email)}"}""".toRequestBody(json))
        val tokens = JsonParser.parseString(post(server, "identity/api/v1/tokens",
            FormBody.Builder().add("grant_type", "password").add("username", email).add("password", password).build())).asJsonObject
        return tokens["access_token"].asString to tokens["refresh_token"].asString
    }

    /** Links [card] (11 digits) to the account of [access] on the stub, so users/me answers it. */
    fun linkCard(server: StubServer, access: String, card: String) {
        client.newCall(Request.Builder().url(server.url() + "identity/api/v1/users/me").header("Authorization", "Bearer $access")
            .patch("""{"nectar_card":"$card"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().use { check(it.isSuccessful) { "link card: ${it.code} ${it.body?.string()}" } }
    }
}
