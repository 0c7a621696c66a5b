package app.api

/** Whether Google Pay can be offered: ready, no usable card, or the check failed. */
enum class GooglePayEligibility {
    OK,
    ValidCardNotFound,
    UnknownError,
}
