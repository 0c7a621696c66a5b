/*
 * Groups the name, email and password given when registering a user.
 */
package com.alnolia.ssa.domain.models

data class UserRegistrationDetails(
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
)
