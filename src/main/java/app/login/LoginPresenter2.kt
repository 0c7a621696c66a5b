/*
 * Drives the login screen. It signs the user in through the identity API in a main-thread
 * coroutine and turns any failure into field errors or a generic error report. After a successful
 * sign-in it either offers biometric login or goes straight to the next screen. continueLogin
 * records the password, its validity, the missing identity UUID and the migration flag, and
 * navigateToNextScreen later reads them to pick a destination. So navigation is only meaningful
 * after a successful sign-in. attachView must run before any call that touches the view.
 */
package app.login

import com.alnolia.ssa.R
import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import app.api.AccountEvent
import app.api.ApiServiceIdentity
import app.api.AppsFlyerAnalyticsService
import app.base.BaseComponent
import app.checkout.CheckoutPaymentState
import app.config.SecureStorageProvider
import app.dialog.DialogButtonConfig
import app.result.Result
import com.alnolia.ssa.domain.models.DataError
import com.alnolia.ssa.domain.models.User
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class LoginPresenter2(context: Context) : BaseComponent(context), LoginPresenter {
    @Inject lateinit var appsFlyerAnalyticsService: AppsFlyerAnalyticsService
    @Inject lateinit var secureStorageProvider: SecureStorageProvider
    @Inject lateinit var biometricLogin: BiometricLogin
    @Inject lateinit var userBiometricsPreference: BiometricPreferences
    @Inject lateinit var apiServiceIdentity: ApiServiceIdentity
    @Inject lateinit var shoppingState: CheckoutPaymentState

    /**
     * Set only by attachView; any view access before that throws
     * UninitializedPropertyAccessException because the property is lateinit.
     */
    private lateinit var view: LoginView
    /**
     * Holds the password from the last successful sign-in so navigateToNextScreen can hand it to
     * navigateToDraviTia, possibly long after attemptLogin returned.
     */
    private var password = ""
    /**
     * True when the last signed-in password failed isPasswordValid; also forwarded to
     * navigateToDraviTia.
     */
    private var passwordInvalid = false
    private var loginJob: Job? = null
    private var identityUuidMissing = false
    private var hasMigrationJustOccurred = false

    /**
     * Shared by every biometricLogin authenticate call, so all biometric outcomes converge on the
     * same three reactions.
     */
    private val listener: LoginListener = object : LoginListener {
        override fun onNavigateNext() {
            navigateToNextScreen()
        }

        override fun onAccountSelected(account: Credentials) {
            // The true flag distinguishes a biometric account prefill from prefillEmail, which
            // passes false and an empty password.
            view.prefillCredentials(account.email, account.password, true)
        }

        override fun onDismissed() {
            activityBus.hideLoading()
        }
    }

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    override fun attachView(view: LoginView) {
        this.view = view
    }

    override fun initBiometrics(requestCode: Int, activity: Activity, fragment: Fragment) {
        biometricLogin.attach(activity, requestCode)
    }

    /**
     * On devices without biometric support this call does nothing; otherwise it defers to
     * submitLogin, which repeats the support check.
     */
    override fun requestLogin(fragment: Fragment, email: String, password: String) {
        if (biometricLogin.isSupported(fragment.requireContext())) {
            submitLogin(fragment, email, password)
        }
    }

    /**
     * All three conditions must hold: hardware support, the preference not disabled, and the
     * preference accepted.
     */
    override fun isBiometricLoginAvailable(fragment: Fragment): Boolean {
        return biometricLogin.isSupported(fragment.requireContext())
                && !userBiometricsPreference.isDisabled()
                && userBiometricsPreference.isAccepted()
    }

    override fun submitLogin(fragment: Fragment, email: String, password: String) {
        if (!biometricLogin.isSupported(fragment.requireContext())) return
        val account = Credentials(email, password)
        // prompt = false is passed through; the outcome arrives asynchronously through listener,
        // not as a return value.
        biometricLogin.authenticate(fragment, prompt = false, account, listener)
    }

    override fun cancelLogin() {
        // Does nothing if no login was ever started; cancelling stops the pending sign-in before
        // continueLogin or handleDataError can run.
        loginJob?.cancel()
    }

    override fun onForgotPasswordClicked() {
        navigationService.navigateToForgotPassword()
        analyticsService.trackEvent(AccountEvent.CreateAccount)
    }

    override fun onEmailSubmitted(email: String) {
        // The email is parked in shoppingState so prefillEmail can read it back on a later visit;
        // attemptLogin clears it.
        shoppingState.setDisplayText(email)
        navigationService.navigateToEmailSent()
        activityBus.hideLoading()
        analyticsService.trackEmailSubmitted()
    }

    override fun prefillEmail() {
        val email = shoppingState.getDisplayText()
        // A blank value, such as empty or only spaces, leaves the view untouched.
        if (email.isBlank()) return
        view.prefillCredentials(email, "", false)
    }

    override fun openUrl(url: String, title: String) {
        analyticsService.trackLinkClicked()
        navigationService.openWebPage(url, title)
    }

    private fun navigateToNextScreen() {
        // The flag defaults to false when the key was never stored.
        val isDraviTiaManualEnabled = secureStorageProvider.getBoolean("myid_manual_migration_enabled", false)
        // Destinations are tried in priority order. For example, identityUuidMissing = true with
        // the flag false and hasMigrationJustOccurred = true leads to the migration-complete
        // screen.
        if (identityUuidMissing && isDraviTiaManualEnabled) {
            navigationService.navigateToDraviTia(passwordInvalid, password)
        } else if (hasMigrationJustOccurred) {
            navigationService.navigateToMigrationComplete()
        } else {
            navigationService.navigateToHome()
        }
    }

    override fun attemptLogin(fragment: Fragment, email: String, password: String, withBiometrics: Boolean) {
        // Clears the stored email first, so an address saved by onEmailSubmitted is not prefilled
        // after a new attempt.
        shoppingState.setDisplayText("")
        // The job is kept in loginJob only so cancelLogin can stop it; each call replaces the
        // previous reference.
        loginJob = CoroutineScope(Dispatchers.Main).launch {
            view.clearErrors()
            view.showLoading()
            val authResult = apiServiceIdentity.signIn(email, password)

            // Success continues into the post-login flow; Failure is mapped to on-screen errors.
            when (authResult) {
                is Result.Success -> continueLogin(authResult.value, fragment, email, password, withBiometrics)
                is Result.Failure -> handleDataError(authResult.error)
            }
        }
    }

    private fun continueLogin(
        user: User,
        fragment: Fragment,
        email: String,
        password: String,
        withBiometrics: Boolean
    ) {
        // These fields must be set before any navigation, because navigateToNextScreen reads them,
        // possibly later from a biometric callback.
        hasMigrationJustOccurred = user.hasMigrationJustOccurred
        identityUuidMissing = user.identityUUID.isNullOrBlank()

        this.password = password
        // passwordInvalid is the negation of the complexity check, so a short password like "abc"
        // sets it to true.
        passwordInvalid = !isPasswordValid(user, email, password)

        analyticsService.trackLoginSuccess()

        appsFlyerAnalyticsService.trackLogin()

        val context = fragment.requireContext()
        // When biometrics are available, the user sees a prompt and navigation waits for the
        // callback; otherwise the next screen opens immediately.
        if (biometricLogin.isAvailable(context)) {
            val biometricCallback = createMigrationCallback(fragment, email, password)
            biometricLogin.showPrompt(context, withBiometrics, biometricCallback)
        } else {
            navigateToNextScreen()
        }
    }

    private fun createMigrationCallback(
        fragment: Fragment, email: String, password: String
    ): BiometricCallback {
        // Cancel and retry take the same path and differ only in the hint text shown if a dialog
        // is needed; skip proceeds without biometrics.
        return object : BiometricCallback {
            override fun onCancel() {
                loginOrPromptBiometric(fragment, email, password, R.string.hint_biometric_cancelled)
            }

            override fun onRetry() {
                loginOrPromptBiometric(fragment, email, password, R.string.hint_biometric_failed)
            }

            override fun onSkip() {
                navigateToNextScreen()
            }
        }
    }

    fun loginOrPromptBiometric(fragment: Fragment, email: String, password: String, stringId: Int) {
        val account = Credentials(email, password)
        // An already enrolled user is authenticated directly with defaultChecked = true. Otherwise
        // a yes/no dialog appears and its checked value is passed on; the second callback argument
        // is ignored.
        if (biometricLogin.isEnrolled) {
            biometricLogin.authenticateWithBiometric(fragment, defaultChecked = true, account, listener)
        } else {
            activityBus.showDialog(
                view.getStringResource(R.string.dialog_title_alert),
                view.getStringResource(stringId),
                DialogButtonConfig.create(
                    view.getStringResource(R.string.dialog_yes),
                    view.getStringResource(R.string.dialog_no)
                )
            ) { defaultChecked: Boolean, _ ->
                biometricLogin.authenticateWithBiometric(fragment, defaultChecked, account, listener)
            }
        }
    }

    private fun handleDataError(error: DataError) {
        // Unauthorized and NotFound produce the same message. Every unlisted error goes to
        // errorManagerService, and both fields are cleared.
        when (error) {
            is DataError.Unauthorized, is DataError.NotFound -> showUnauthorizedError()
            is DataError.BadRequest -> showBadRequestError(error)
            is DataError.Locked -> showLockedError(error)
            is DataError.Forbidden -> showForbiddenError(error)
            else -> {
                errorManagerService.handleError(error)
                view.setEmailError("")
                view.setPasswordError("")
            }
        }
        // Runs after every branch, so the loading indicator always ends once an error is handled.
        view.hideLoading()
    }

    private fun showBadRequestError(error: DataError.BadRequest) {
        // Only code 34023 gets a dedicated email message; any other BadRequest falls back to the
        // generic handler.
        when (error.code) {
            34023 -> view.setEmailError(
                activityBus.getString(R.string.server_error_login_status_34023))
            else -> {
                errorManagerService.handleError(error)
                view.setEmailError("")
                view.setPasswordError("")
            }
        }
    }

    private fun showForbiddenError(dataError: DataError.Forbidden) {
        when (dataError.code) {
            // These three codes share one template, formatted with the code and the call centre
            // number.
            34103, 34101, 34106 -> {
                val formattedString = String.format(
                    activityBus.getString(R.string.server_error_login_status_xxxxx),
                    dataError.code,
                    dataError.callCentreNumber
                )
                view.setEmailError("")
                view.setPasswordError(formattedString)
            }
            // Formatted with the code only; unlike its neighbours, this branch leaves the email
            // error untouched.
            34126 -> {
                val formattedString = String.format(
                    activityBus.getString(R.string.server_error_login_status_34126),
                    dataError.code
                )
                view.setPasswordError(formattedString)
            }
            34104 -> {
                view.setEmailError("")
                view.setPasswordError(activityBus.getString(R.string.server_error_login_status_34104))
            }
            else -> {
                errorManagerService.handleError(dataError)
                view.setEmailError("")
                view.setPasswordError("")
            }
        }
    }

    private fun showUnauthorizedError() {
        // Wrong credentials also reset biometric state in biometricLogin before the message is
        // shown.
        biometricLogin.reset()
        view.setEmailError("")
        view.setPasswordError(view.getStringResource(R.string.error_login_validation_login))
    }

    private fun showLockedError(error: DataError.Locked) {
        when (error.code) {
            // Code 6019 reuses the same message string as Forbidden code 34104.
            6019 -> {
                view.setEmailError("")
                view.setPasswordError(activityBus.getString(R.string.server_error_login_status_34104))
            }
            else -> {
                errorManagerService.handleError(error)
                view.setEmailError("")
                view.setPasswordError("")
            }
        }
    }

    /**
     * Checks the password against the complexity rules: length, letter cases, digits,
     * special characters, no spaces, and no first name, last name or email inside it.
     * A user without a first name never passes.
     */
    fun isPasswordValid(
        user: User?, email: String, password: String
    ): Boolean {
        // Regex.matches needs the whole string to match, so the leading and trailing .* make each
        // pattern mean "contains at least one".
        val upperCasePattern = Regex(".*[A-Z]+.*")
        val digitsPattern = Regex(".*[0-9]+.*")
        val lowerCasePattern = Regex(".*[a-z]+.*")
        val whiteSpacesPattern = Regex(".*[ ]+.*")
        // The class lists punctuation and the slash; the backslash is covered separately by
        // slashPattern.
        val specialCharsPattern = Regex(".*[!#%'(),:;<=>@_`{}~//\\$//?//+//^//|//.//&//\"\\-\\[\\]//*]+.*")
        val slashPattern = Regex(".*[\\\\]+.*")
        if (password.isEmpty()) return false
        // At least 9 characters, so an 8-character password fails on length alone.
        val minCharPasswordRequirements = password.length >= 9
        val firstName = user?.firstName
        // Despite its name, true means the first name is absent from the password
        // (case-insensitive). A null or empty first name leaves it false, which fails the whole
        // check.
        var includesFirstOrLastName =
            if (!firstName.isNullOrEmpty()) !password.contains(firstName, true) else false
        // The last name is checked only when the first-name test passed; an empty or null last
        // name leaves the result as it was.
        if (includesFirstOrLastName) {
            val lastName = user?.lastName
            if (!lastName.isNullOrEmpty()) {
                includesFirstOrLastName = !password.contains(lastName, true)
            }
        }
        val includesAccUsername = includesFirstOrLastName && !password.contains(email, true)
        val validCharPasswordRequirements = upperCasePattern.matches(password)
                && lowerCasePattern.matches(password)
                && digitsPattern.matches(password)
        val noWhiteSpacesPasswordRequirements = !whiteSpacesPattern.matches(password)
        // At least one listed special character or a backslash is required.
        val specialCharsOrSlashPasswordRequirements = specialCharsPattern.matches(password)
                || slashPattern.matches(password)
        return noWhiteSpacesPasswordRequirements
                && validCharPasswordRequirements
                && includesAccUsername
                && minCharPasswordRequirements
                && specialCharsOrSlashPasswordRequirements
    }

    override fun handleActivityResult(requestCode: Int, activity: Activity, fragment: Fragment) {
        val fragmentContext = fragment.requireContext()
        // Activity results are forwarded only when biometrics are available on the fragment's
        // context; otherwise they are dropped.
        if (biometricLogin.isAvailable(fragmentContext)) {
            biometricLogin.onActivityResult(activity, requestCode)
        }
    }
}
