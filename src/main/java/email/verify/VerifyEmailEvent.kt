/*
 * Sealed, so a when over these events covers all three data objects without an else branch.
 */
package email.verify

/**
 * One-off outcomes of the verify-email screen: the link was sent, sending failed, or the session
 * is no longer valid.
 */
sealed interface VerifyEmailEvent {
    data object EmailSent : VerifyEmailEvent
    data object EmailSendFailed : VerifyEmailEvent
    data object SessionInvalid : VerifyEmailEvent
}
