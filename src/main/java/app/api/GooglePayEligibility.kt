/*
 * Keeps a missing card (ValidCardNotFound) apart from a check that failed (UnknownError).
 */
package app.api

/**
 * Whether the user can pay with Google Pay in the app.
 */
enum class GooglePayEligibility {
    OK,
    ValidCardNotFound,
    UnknownError
}
