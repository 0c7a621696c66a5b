/*
 * checkEligibility only forwards to getPaymentStatus, and IGooglePayAuthorisationService is this
 * same interface under a second name.
 */
package app.api

/**
 * Google Pay eligibility check.
 */
interface AuthService {
    suspend fun getPaymentStatus(): GooglePayEligibility

    suspend fun checkEligibility(): GooglePayEligibility = getPaymentStatus()
}

typealias IGooglePayAuthorisationService = AuthService
