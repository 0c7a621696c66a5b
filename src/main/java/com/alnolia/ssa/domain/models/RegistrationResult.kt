package com.alnolia.ssa.domain.models

import D5.c_2

/**
 * Keys in the annotations name the serialized fields; email and title carry none and map by
 * property name. Every field is nullable and defaults to null when absent.
 */
data class RegistrationResult(
    @c_2("first_name") val firstName: String? = null,
    @c_2("last_name") var lastName: String? = null,
    var email: String? = null,
    @c_2("id") var userId: Int? = null,
    @c_2("nectar_card") var nectarCard: String? = null,
    @c_2("marketing_emails_preference") var marketingPreference: Boolean? = null,
    @c_2("terms_accepted") var acceptedTerms: String? = null,
    @c_2("confirmed_account") var confirmedAccount: Boolean? = null,
    var title: String? = null,
    @c_2("registration_date") var registrationDate: String? = null
)
