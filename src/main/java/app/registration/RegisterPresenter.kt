/*
 * Handles the sign-up form. The entered email is sent through updateEmail, and the result decides
 * whether the form values go on to the OTP screen or an error message is shown. The request runs
 * as a job that cancelRegistration can cancel. The other handlers log account analytics events or
 * navigate back. The view must be attached before registerUser, since it is a lateinit field used
 * there.
 */
package app.registration

import com.alnolia.ssa.R
import android.content.Context
import app.api.AccountEvent
import app.api.ApiServiceIdentity
import app.api.AppsFlyerAnalyticsService
import app.base.BaseComponent
import app.config.SecureStorageProvider
import app.result.Result
import com.alnolia.ssa.domain.models.DataError
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RegisterPresenter(context: Context) : BaseComponent(context), RegisterView {
    @Inject lateinit var appsFlyerAnalyticsService: AppsFlyerAnalyticsService
    @Inject lateinit var apiServiceIdentity: ApiServiceIdentity
    @Inject lateinit var secureStorageProvider: SecureStorageProvider

    lateinit var view: RegisterViewState
    /**
     * Null before the first registerUser call.
     */
    private var registrationJob: Job? = null

    // Fixed codes held by this presenter, not read within it
    private val firstCode = 34023
    private val secondCode = 34037
    private val thirdCode = 34128

    override fun closeScreen() {
        navigationService.navigateBack()
    }

    override fun injectDependencies() {
        this.appComponent.inject(this)
    }

    override fun attachView(view: RegisterViewState) {
        this.view = view
    }

    override fun cancelRegistration() {
        registrationJob?.cancel()
    }

    override fun registerUser(firstName: String, lastName: String, email: String, password: String) {
        view.showLoading()
        // Each call launches on a fresh main-dispatcher scope and keeps only the newest job. An
        // earlier request that is still running is not cancelled and can no longer be reached
        // through cancelRegistration.
        registrationJob = CoroutineScope(Dispatchers.Main).launch {
            // Success and most failures both open the OTP screen. Only a network error with code
            // 500 or above stays here. For example, a 404 opens the OTP screen, while a 503 shows
            // the message.
            when (val result = apiServiceIdentity.updateEmail(email = email)) {
                is Result.Success -> {
                    view.hideLoading()
                    navigationService.openOtpScreen(firstName, lastName, email, password)
                }
                is Result.Failure -> {
                    view.hideLoading()
                    val error = result.error
                    if (result.error is DataError.Network) {
                        val networkError = error as DataError.Network
                        if (networkError.code >= 500) {
                            // The numeric code, for example 503, is formatted into the
                            // requestCodeApiError string.
                            activityBus.showMessage(String.format(activityBus.getString(R.string.requestCodeApiError), networkError.code))
                        } else {
                            view.hideLoading()
                            navigationService.openOtpScreen(firstName, lastName, email, password)
                        }
                    } else {
                        view.hideLoading()
                        navigationService.openOtpScreen(firstName = firstName, lastName = lastName, email = email, password = password)
                    }
                }
            }
        }
    }

    /**
     * Hides loading through the activity bus, not through the view.
     */
    override fun hideProgress() {
        activityBus.hideLoading()
    }

    override fun onLoginLinkClicked() {
        // The login link logs BackButtonTapped before going back.
        analyticsService.logAccountEvent(event = AccountEvent.BackButtonTapped)
        navigationService.goBack()
    }

    override fun onFormDisplayed() {
        analyticsService.logAccountEvent(event = AccountEvent.RegistrationFormDisplayed)
    }

    /**
     * Only logs the event; the request itself is made in registerUser.
     */
    override fun onSubmitClicked() {
        analyticsService.logAccountEvent(event = AccountEvent.RegistrationSubmitted)
    }
}
