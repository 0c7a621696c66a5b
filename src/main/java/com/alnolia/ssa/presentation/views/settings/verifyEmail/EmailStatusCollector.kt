/*
 * Maps each verify-email event to a fragment reaction. A sent link shows a message, a failed send
 * shows an error, and an invalid session switches the navigation service to refreshing.
 */
package com.alnolia.ssa.presentation.views.settings.verifyEmail

import kotlinx.coroutines.flow.FlowCollector
import email.verify.VerifyEmailEvent

class EmailStatusCollector(private val fragment: VerifyEmailFragment) : FlowCollector<VerifyEmailEvent> {
    private suspend fun handleStatus(event: VerifyEmailEvent) {
        when (event) {
            is VerifyEmailEvent.EmailSent -> fragment.scannerView.showMessage("New link sent")
            is VerifyEmailEvent.EmailSendFailed -> fragment.scannerView.showError("Error sending link")
            is VerifyEmailEvent.SessionInvalid -> fragment.navigationService.setRefreshing(true)
        }
    }

    override suspend fun emit(value: VerifyEmailEvent) = handleStatus(value)
}
