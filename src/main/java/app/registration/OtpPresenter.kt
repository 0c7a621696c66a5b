/*
 * Runs the OTP step of sign-up. Registration details saved earlier are combined with the entered
 * code, and the user is registered and then signed in. Success leads to the post-sign-up screen.
 * Every failure, from registration or sign-in, is shown as an incorrect code. The view must be
 * attached before any other call, because every path reads that lateinit field, and coroutines run
 * on the given scope, which uses the main dispatcher by default.
 */
package app.registration

import android.content.Context
import app.api.AccountEvent
import app.api.ApiServiceIdentity
import app.api.AppsFlyerAnalyticsService
import app.api.PermissionEvent
import app.base.BaseComponent
import app.config.SecureStorageProvider
import app.result.Result
import com.alnolia.ssa.domain.models.DataError
import com.alnolia.ssa.domain.models.RegistrationResult
import com.alnolia.ssa.domain.models.User
import com.alnolia.ssa.domain.models.UserRegistrationDetails
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OtpPresenter(private val context: Context, private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)) :
        BaseComponent(context), OtpPresenterContract {
    @Inject lateinit var appsFlyerAnalyticsService: AppsFlyerAnalyticsService
    @Inject lateinit var apiServiceIdentity: ApiServiceIdentity
    @Inject lateinit var secureStorageProvider: SecureStorageProvider

    companion object {
        const val codeLength = 8
    }

    lateinit var view: OtpView
    /**
     * Null until saveRegistrationDetails runs; while it is null, submitOtp only hides loading and
     * resendOtp does nothing.
     */
    private var registrationDetails: UserRegistrationDetails? = null

    override fun injectDependencies() {
        this.appComponent.inject(this)
    }

    override fun attachView(view: OtpView) {
        this.view = view
        // Despite its name, hideProgress only logs the OtpFormDisplayed analytics event.
        hideProgress()
    }

    override fun submitOtp(otp: String) {
        //pull in any stored registration details and verify the otp
        registrationDetails?.let {
            verifyAndRegister(firstName = it.firstName, lastName = it.lastName, email = it.email, password = it.password, otp = otp)
        } ?: run {
            view.hideLoading()
        }
    }

    /**
     * Sign-in is attempted only after registration succeeds. A sign-in failure after a successful
     * registration therefore still shows the incorrect-code error.
     */
    fun verifyAndRegister(firstName: String, lastName: String, email: String, password: String, otp: String) {
        view.showLoading()

        analyticsService.logPermissionEvent(event = PermissionEvent.Submitted)
        scope.launch {
            val registrationCallResult = apiServiceIdentity.registerUser(
                    firstName = firstName,
                    lastName = lastName,
                    email = email,
                    password = password,
                    otpCode = otp)
            // Submitted is logged a second time here, once the register call returns, whatever its
            // result.
            analyticsService.logPermissionEvent(event = PermissionEvent.Submitted)

            // Loading is hidden as soon as registration returns, before sign-in starts.
            view.hideLoading()

            when (registrationCallResult) {
                is Result.Success -> {
                    val loginCallResult = apiServiceIdentity.signIn(email = email, password = password)

                    when (loginCallResult) {
                        is Result.Success -> {
                            view.hideLoading()

                            appsFlyerAnalyticsService.trackSignUp()
                            analyticsService.logPermissionEvent(event = PermissionEvent.Succeeded)
                            // The navigation service is told the user is logged in before the
                            // post-sign-up screen opens.
                            navigationService.onUserLoggedIn()

                            navigateAfterSignUp()
                        }

                        is Result.Failure -> {
                            view.hideLoading()
                            handleError(loginCallResult.error)
                        }
                    }
                }

                is Result.Failure -> {
                    handleError(dataError = registrationCallResult.error)
                }
            }
        }
    }

    fun navigateAfterSignUp() {
        navigationService.openPostSignUpScreen()
    }

    fun handleError(dataError: DataError) {
        showOtpError(dataError)
    }

    fun showOtpError(error: DataError) {
        // showProgress only logs the OtpFailure analytics event.
        showProgress()

        // The error is not inspected: every DataError maps to CODE_INCORRECT.
        view.setOtpError(error = ErrorState.CODE_INCORRECT)
    }

    fun showProgress() {
        analyticsService.logAccountEvent(event = AccountEvent.OtpFailure)
    }

    fun hideProgress() {
        analyticsService.logAccountEvent(event = AccountEvent.OtpFormDisplayed)
    }

    fun clearOtpError() {
        view.setOtpError(error = ErrorState.NONE)
    }

    override fun resendOtp() {
        clearOtpError()
        // Only the stored email is sent again through updateEmail, and its result is not checked.
        // Nothing happens without saved details or an email.
        registrationDetails?.let {
            it.email?.let {
                scope.launch {
                    apiServiceIdentity.updateEmail(email = it)
                }
            }
        }
    }

    override fun saveRegistrationDetails(firstName: String, lastName: String, email: String, password: String) {
        // Replaces any earlier details; the OTP arrives later through submitOtp.
        this.registrationDetails = UserRegistrationDetails(firstName = firstName, lastName = lastName, email = email, password = password)
    }
}
