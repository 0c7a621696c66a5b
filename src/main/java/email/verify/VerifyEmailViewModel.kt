/*
 * Drives a verify-email screen. One action checks the session and emits SessionInvalid when it is
 * not authorized; another sends a link to a given address while tracking loading and button state.
 * Both run in viewModelScope, with results going to the UI as one-off events and state changing
 * through updateState.
 */
package email.verify

import androidx.lifecycle.viewModelScope
import app.usecase.email.SendVerifyEmailUseCase
import app.usecase.user.UserAuthorizationChecker
import kotlinx.coroutines.launch

class VerifyEmailViewModel(
    private val sendVerifyEmailUseCase: SendVerifyEmailUseCase,
    private val isSessionValid: UserAuthorizationChecker,
) : BaseStateViewModel<VerifyEmailUIState, VerifyEmailEvent>(
    initialState = VerifyEmailUIState(),
) {

    fun verifyEmail() {
        viewModelScope.launch { verifySessionAndSend() }
    }

    fun updateEmail(updatedEmail: String) {
        viewModelScope.launch {
            // State shows loading with the button disabled for the whole suspended send.
            updateState { withLoadingStarted() }

            val isEmailSent = sendVerifyEmailUseCase.send(updatedEmail)

            if (isEmailSent) {
                emitEvent(VerifyEmailEvent.EmailSent)
            } else {
                // Only a failed send re-enables the button, letting the user retry.
                updateState { copy(isSendLinkButtonEnabled = true) }
                emitEvent(VerifyEmailEvent.EmailSendFailed)
            }

            // Runs on both outcomes, so the loading flag is always cleared once send returns,
            // while the button stays disabled only after a successful send.
            updateState { withEmailError() }
        }
    }

    private suspend fun verifySessionAndSend() {
        val isValid = isSessionValid.isAuthorized()

        // An authorized session emits nothing.
        if (isValid) return

        emitEvent(VerifyEmailEvent.SessionInvalid)
    }

    private fun VerifyEmailUIState.withLoadingStarted(): VerifyEmailUIState {
        return copy(
            isSendLinkLoading = true,
            isSendLinkButtonEnabled = false,
        )
    }

    private fun VerifyEmailUIState.withEmailError(): VerifyEmailUIState {
        return copy(isSendLinkLoading = false)
    }
}
