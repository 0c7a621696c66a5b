/*
 * On attach it fills in the current email and call-centre number and disables submit. changeEmail
 * sends the new address on the main thread with a spinner around the call. Success stores the
 * address locally and opens verify-email; a conflict shows an inline error, and anything else goes
 * to the error manager. detachView cancels the pending call and drops the view.
 */
package app.settings.changeemail

import android.content.Context
import app.api.ApiServiceIdentity
import app.base.BaseComponent
import app.result.Result
import com.alnolia.ssa.R
import com.alnolia.ssa.domain.models.DEFAULT_CALL_CENTRE_NUMBER
import com.alnolia.ssa.domain.models.DataError
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Presenter of the change-email screen: shows the current address, saves the new one through the
 * identity back end and then asks the user to verify it. An account kept by My ID changes its email
 * only through the call centre.
 */
class ChangeEmailFragment2(context: Context) : BaseComponent(context), ChangeEmailPresenter {

    @Inject
    lateinit var apiServiceIdentity: ApiServiceIdentity

    private var view: ChangeEmailView? = null
    private var job: Job? = null

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    override fun attachView(view: ChangeEmailView) {
        this.view = view
        view.setEmail(userDataProvider.getEmail())
        // A blank stored number falls back to the default, so the screen always has a number to
        // show.
        view.setCallCentreNumber(userDataProvider.getCallCentreNumber().ifBlank { DEFAULT_CALL_CENTRE_NUMBER })
        view.setSubmitEnabled(false)
    }

    override fun detachView() {
        job?.cancel()
        view = null
    }

    override fun onBackPressed() {
        navigationService.navigateBack()
    }

    /**
     * True for any non-null, non-empty identity uuid; a null or empty one lets the screen change
     * the email itself.
     */
    override fun isCallCentreRequired(): Boolean = !userDataProvider.getIdentityUuid().isNullOrEmpty()

    override fun changeEmail(email: String) {
        // Shown before the call and hidden once it returns, whatever the result.
        view?.showSpinner(true)
        job = CoroutineScope(Dispatchers.Main).launch {
            val result = apiServiceIdentity.resendEmailVerification(email)
            view?.showSpinner(false)
            when (result) {
                is Result.Success -> {
                    // Saved only after the back end accepts it, so a failure leaves the stored
                    // address unchanged.
                    userDataProvider.setEmail(email)
                    navigationService.showVerifyEmail(email)
                }
                is Result.Failure -> {
                    val error = result.error
                    // Another account already uses the address.
                    if (error is DataError.Conflict) {
                        view?.showEmailError(activityBus.getString(R.string.register_field_invalid))
                    } else {
                        errorManagerService.handleError(error)
                    }
                }
            }
        }
    }
}
