package email.verify

/**
 * State for the resend link, which by default is not loading and is enabled.
 */
data class VerifyEmailUIState(
    val isSendLinkLoading: Boolean = false,
    val isSendLinkButtonEnabled: Boolean = true,
)
