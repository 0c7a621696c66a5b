/*
 * Maps a registration response through Gson. Every field is nullable and defaults to null, so
 * absent keys stay null. Email and title have no SerializedName, so their JSON keys match the
 * property names.
 */
package com.alnolia.ssa.domain.models

import com.google.gson.annotations.SerializedName

data class RegistrationResult(
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    var email: String? = null,
    @SerializedName("id") var userId: Int? = null,
    @SerializedName("nectar_card") var nectarCard: String? = null,
    @SerializedName("marketing_emails_preference") var marketingPreference: Boolean? = null,
    @SerializedName("terms_accepted") var acceptedTerms: String? = null,
    @SerializedName("confirmed_account") var confirmedAccount: Boolean? = null,
    var title: String? = null,
    @SerializedName("registration_date") var registrationDate: String? = null
)
