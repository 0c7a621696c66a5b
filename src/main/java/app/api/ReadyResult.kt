/*
 * The values compare by identity, so a when that covers all three needs no else branch.
 */
package app.api

/**
 * Answer of the Google Pay ready-to-pay check: ready, not ready, or the check itself failed.
 */
enum class ReadyResult {
    Success,
    Failure,
    Error
}
