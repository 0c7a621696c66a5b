/*
 * Holds a user's profile fields, mapped from snake_case JSON keys such as first_name and id. Every
 * property is mutable and has a default, so an instance can start empty and be filled in later.
 */
package com.alnolia.ssa.domain.models

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("first_name")
    var firstName: String = "",
    @SerializedName("last_name")
    var lastName: String = "",
    @SerializedName("email")
    var email: String = "",
    @SerializedName("id")
    var userID: Int = 0,
    @SerializedName("nectar_card")
    var nectarCard: String = "",
    @SerializedName("identity_uuid")
    var identityUUID: String? = null,
    @SerializedName("has_migration_just_occurred")
    var hasMigrationJustOccurred: Boolean = false
)
