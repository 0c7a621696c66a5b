package app.api

/** The answer of the Google Pay ready-to-pay check: ready, not ready, or the check failed. */
enum class ReadyResult {
    Success,
    Failure,
    Error,
}
