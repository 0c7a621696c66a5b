package app.api

/** Tells whether the user can pay with Google Pay on this device. */
interface IGooglePayAuthorisationService {
    suspend fun getPaymentStatus(): GooglePayEligibility
}
