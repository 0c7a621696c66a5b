/*
 * Drives a change-password screen. attachView must run first, since it stores the view and the
 * user's first name, last name and email that the validity checks use. Each edit asks the view
 * whether the new password passes its rules against those details, and enables submit only when it
 * does and the current password is non-empty. changePassword calls the identity service in a
 * coroutine on the main dispatcher and keeps its job so that cancelPendingRequest can stop it.
 */
package app.password

import android.content.Context
import app.api.ApiServiceIdentity
import app.base.BaseComponent
import app.result.Result
import com.alnolia.ssa.domain.models.DataError
import com.alnolia.ssa.domain.models.User
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChangePasswordPresenter(context: Context) : BaseComponent(context), ChangePasswordContract {

    /**
     * Filled by injectDependencies, which must run before changePassword.
     */
    @Inject
    lateinit var apiServiceIdentity: ApiServiceIdentity

    lateinit var view: ChangePasswordView
    lateinit var firstName: String
    lateinit var lastName: String
    lateinit var email: String
    /**
     * Each changePassword call replaces this, so only the latest request can be cancelled.
     */
    private var job: Job? = null

    override fun attachView(view: ChangePasswordView) {
        this.view = view

        view.setSubmitEnabled(false)
        firstName = userDataProvider.getFirstName()
        lastName = userDataProvider.getLastName()
        email = userDataProvider.getEmail()
    }

    override fun onResume() {
        navigationService.navigateBack()
    }

    override fun cancelPendingRequest() {
        job?.cancel()
    }

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    override fun onCurrentPasswordChanged(currentPassword: String) {
        if (view.isPasswordValid(firstName, lastName, email)) {
            view.hideErrors()
        } else {
            // Only the current-password callback shows the criteria error; the new-password
            // callback just hides errors when valid.
            view.showPasswordCriteriaError()
        }
        view.setSubmitEnabled(view.isPasswordValid(firstName, lastName, email) && currentPassword.isNotEmpty())
    }

    override fun onNewPasswordChanged(currentPassword: String) {
        if (view.isPasswordValid(firstName, lastName, email)) {
            view.hideErrors()
        }
        view.setSubmitEnabled(view.isPasswordValid(firstName, lastName, email) && currentPassword.isNotEmpty())
    }

    override fun changePassword(currentPassword: String, newPassword: String) {
        view.setLoading(true)

        job = CoroutineScope(Dispatchers.Main).launch {
            val result = apiServiceIdentity.updatePassword(currentPassword, newPassword)

            // Loading ends before the result is examined, on both success and failure.
            view.setLoading(false)

            when (result) {
                is Result.Success -> {
                    val user: User = result.value

                    // On success this navigates back before the view clears its fields.
                    onResume()
                    view.clearInputs()
                }
                is Result.Failure -> {
                    val error: DataError = result.error

                    // The back end answers a wrong current password with 400.
                    if (error is DataError.BadRequest) view.showCurrentPasswordError() else view.showGenericError()
                }
            }
        }
    }
}
