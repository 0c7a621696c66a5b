/*
 * Carries two immutable flags: cardholder authentication and account verification results.
 */
package com.alnolia.ssa.domain.models

data class AssuranceDetails(
    val cardHolderAuthenticated: Boolean,
    val accountVerified: Boolean
){

}
