/*
 * Drives a multi-screen login and password flow. It keeps one DraviTiaLoginUIState and moves its
 * screen field between CacheEntry values, while one-off navigation goes out as emitted LoginEvent
 * values. onMigrationResult seeds the state with the user's name and email, the old password and
 * the starting screen, so it should run before the submit actions that read passwordInput. Each
 * submit action launches in viewModelScope, sets isLoading around one boolean use-case call, then
 * either moves to Confirmation or sets passwordInput.hasError and shows a general error through
 * activityBus.
 */
package com.alnolia.ssa.presentation.views.draviTia.login

import androidx.lifecycle.viewModelScope
import app.api.AnalyticsService
import app.navigation.ActivityBus
import app.usecase.user.CredentialsValidator
import app.usecase.user.UserBuilder
import email.verify.BaseStateViewModel
import identity.migration.IdentityMigrationChecker
import identity.migration.IdentityValidityChecker
import identity.migration.MigrationDeferral
import kotlinx.coroutines.launch
import views.draviTia.login.CacheEntry
import views.draviTia.login.DraviTiaLoginUIState

class LoginViewModel(
    private val getUserInformationUseCase: UserBuilder,
    private val migrateMyIdUserUseCase: IdentityMigrationChecker,
    private val resetMyIdPasswordUseCase: IdentityValidityChecker,
    private val updateUserPasswordUseCase: CredentialsValidator,
    private val logoutUserUseCase: MigrationDeferral,
    private val analyticsService: AnalyticsService,
    private val activityBus: ActivityBus,
) : BaseStateViewModel<DraviTiaLoginUIState, LoginEvent>(DraviTiaLoginUIState()) {

    /**
     * Acts as back handling: Login leaves the flow through GoBackToPreviousScreen, ForgotPassword
     * returns to Login, and any other screen ignores the call.
     */
    fun navigateTo(screen: CacheEntry) {
        when (screen) {
            CacheEntry.Login -> viewModelScope.launch {
                emitEvent(LoginEvent.GoBackToPreviousScreen.INSTANCE)
            }

            CacheEntry.ForgotPassword -> updateState { copy(screen = CacheEntry.Login) }
            else -> {}
        }
    }

    fun resetPassword() {
        viewModelScope.launch {
            // Both branches below fall through to the final update, so isLoading is cleared
            // whether the check succeeds or fails.
            updateState { copy(isLoading = true) }

            val result = resetMyIdPasswordUseCase.isIdentityValid()

            if (result) {
                activityBus.showMessage(resId = com.alnolia.ssa.R.string.myid_successfully_reset_password)
            } else {
                activityBus.showError(id = com.alnolia.ssa.R.string.general_error_message)
            }

            updateState { copy(isLoading = false) }
        }
    }

    fun trackAndNavigate() {
        viewModelScope.launch {
            analyticsService.trackMoreInfoClicked()
            emitEvent(LoginEvent.ShowMoreInfo.INSTANCE)
        }
    }

    fun updatePassword() {
        viewModelScope.launch {
            // Clearing hasError first means a retry drops the previous failure flag before the new
            // result is known.
            updateState { copy(passwordInput = passwordInput.copy(hasError = false), isLoading = true) }

            // Both values are read from state.value after the update above, so they are whatever
            // onMigrationResult and onPasswordChanged last stored.
            val result = updateUserPasswordUseCase.validateCredentials(
                state.value.passwordInput.oldValue,
                state.value.passwordInput.value,
            )

            if (result) {
                updateState { copy(screen = CacheEntry.Confirmation, isLoading = false) }
            } else {
                updateState { copy(passwordInput = passwordInput.copy(hasError = true), isLoading = false) }
                activityBus.showError(id = com.alnolia.ssa.R.string.general_error_message)
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread, unlike the launched actions. A null oldValue is
     * stored as an empty string, and type picks the first screen; for example, PasswordReset opens
     * CreateNewPassword.
     */
    fun onMigrationResult(type: DraviTiaType, oldValue: String?) {
        // Fetch the current user's details
        val user = getUserInformationUseCase.buildUser()

        updateState {
            copy(
                userData = userData.copy(
                    email = user.email,
                    firstName = user.firstName,
                    lastName = user.lastName,
                ),
                passwordInput = passwordInput.copy(oldValue = oldValue ?: ""),
                screen = when (type) {
                    DraviTiaType.PasswordMismatch -> CacheEntry.Login
                    DraviTiaType.PasswordReset -> CacheEntry.CreateNewPassword
                },
            )
        }
    }

    fun onPasswordChanged(newValue: String) = updateState { copy(passwordInput = passwordInput.copy(value = newValue)) }

    /**
     * This sets passwordInput.isValid, which the new-password submit button reads.
     */
    fun onPasswordValidationChanged(isValid: Boolean) = updateState { copy(passwordInput = passwordInput.copy(isValid = isValid)) }

    fun logout() {
        viewModelScope.launch {
            // BackToLogin is emitted only after deferMigration returns, since both run in order
            // inside the same coroutine.
            logoutUserUseCase.deferMigration()
            emitEvent(LoginEvent.BackToLogin.INSTANCE)
        }
    }

    fun onForgotPasswordClicked() =
        updateState { copy(screen = CacheEntry.ForgotPassword) }

    fun migrateMyIdUser() {
        viewModelScope.launch {
            updateState { copy(passwordInput = passwordInput.copy(hasError = false), isLoading = true) }
            // The current password input text is passed as the sign-on id, so it must be entered
            // through onPasswordChanged before this call.
            val result = migrateMyIdUserUseCase.checkIdentity(signOnId = state.value.passwordInput.value)

            if (result) {
                updateState { copy(screen = CacheEntry.Confirmation, isLoading = false) }
            } else {
                updateState { copy(passwordInput = passwordInput.copy(hasError = true), isLoading = false) }
                activityBus.showError(id = com.alnolia.ssa.R.string.general_error_message)
            }
        }
    }
}
