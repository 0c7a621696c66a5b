/*
 * Prefills the email from the shared display text on attach, then submits it on the main thread.
 * On success it stores the email back into that text and navigates to the email-sent screen. A
 * bad-request or not-found error shows an inline invalid-email message, and every other error goes
 * to the error manager.
 */
package app.resetpassword

import android.content.Context
import app.api.ApiServiceIdentity
import app.base.BaseComponent
import app.checkout.CheckoutPaymentState
import app.result.Result
import com.alnolia.ssa.R
import com.alnolia.ssa.domain.models.DataError
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Forgotten password: sends the email to the forgotten-account endpoint, then shows the email-sent
 * screen with that email (kept in CheckoutPaymentState.displayText, as the log-in screen does).
 */
class ResetPasswordPresenter(private val context: Context) : BaseComponent(context) {
    @Inject lateinit var apiServiceIdentity: ApiServiceIdentity
    @Inject lateinit var shoppingState: CheckoutPaymentState

    private var view: ResetPasswordView? = null
    private var submitJob: Job? = null

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    fun attach(view: ResetPasswordView) {
        this.view = view
        // Blank means no email was kept earlier, so the field stays empty.
        val email = shoppingState.getDisplayText()
        if (email.isNotBlank()) view.prefillEmail(email)
    }

    fun submit(email: String) {
        submitJob = CoroutineScope(Dispatchers.Main).launch {
            when (val result = apiServiceIdentity.sendEmailVerification(email)) {
                is Result.Success -> {
                    // Stored before navigating, so the email-sent screen can read the address from
                    // the same state.
                    shoppingState.setDisplayText(email)
                    navigationService.navigateToEmailSent()
                }
                is Result.Failure -> when (result.error) {
                    is DataError.BadRequest, is DataError.NotFound ->
                        view?.showEmailError(context.getString(R.string.invalid_email))
                    else -> errorManagerService.handleError(result.error)
                }
            }
        }
    }

    fun onBackPressed() {
        navigationService.goBack()
    }

    /**
     * Cancelling first stops a pending reply from navigating, and clearing the view turns any
     * later view?. call into a no-op.
     */
    fun onDestroy() {
        submitJob?.cancel()
        view = null
    }
}
