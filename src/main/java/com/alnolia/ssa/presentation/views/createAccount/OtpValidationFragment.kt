/*
 * Hosts the Compose OtpValidationScreen inside a view-binding fragment and connects it to the
 * injected OtpPresenterContract. The presenter changes two MutableState fields, isLoading and
 * message, through the OtpView methods, and each write recomposes the screen. onViewCreated
 * injects, sets the Compose content, attaches the view and then hands the registration details
 * from the fragment arguments to the presenter; submitting a code shows loading and calls
 * submitOtp.
 */
package com.alnolia.ssa.presentation.views.createAccount

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import app.binding.ComposeBinding as FragmentOtpValidationBinding
import app.registration.ErrorState as NavigationService
import app.registration.OtpValidationScreen
import app.registration.OtpPresenterContract
import app.registration.OtpView
import javax.inject.Inject

/**
 * Fragment handling the OTP validation screen UI.
 */
class OtpValidationFragment : ViewBindingFragment<FragmentOtpValidationBinding>(FragmentOtpValidationBinding::inflate), OtpView {

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.White

    @Inject
    lateinit var presenter: OtpPresenterContract

    /**
     * Held in Compose state, so a write from showLoading, hideLoading or setOtpError redraws
     * ScreenContent; message starts at NONE.
     */
    private val isLoading: MutableState<Boolean> = mutableStateOf(false)
    private val message: MutableState<NavigationService> = mutableStateOf(NavigationService.NONE)

    override fun inject() {
        viewInjector?.inject(this)
    }

    /**
     * Show a message.
     *
     * @param message The message.
     */
    override fun setOtpError(message: NavigationService) {
        this.message.value = message
    }

    /**
     * Content of the OTP validation screen.
     */
    @Composable
    fun ScreenContent() {
        OtpValidationScreen(
            errorState = message.value,
            isLoading = isLoading.value,
            onResend = this::resendOtpCode,
            onSubmitted = this::registerUser
        )
    }

    fun registerUser(otp: String) {
        // Loading is shown before submitting and stays on until hideLoading is called.
        showLoading()
        presenter.submitOtp(otp)
    }

    fun resendOtpCode() {
        // Resending does not change the loading state.
        presenter.resendOtp()
    }

    override fun hideLoading() {
        isLoading.value = false
    }

    override fun showLoading() {
        isLoading.value = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come before attachView below, since reading the lateinit presenter
        // while unset throws.
        inject()

        // Set the compose view content.
        binding.compose.setContent {
            ScreenContent()
        }

        presenter.attachView(this)

        // Pass the user information from the bundle to the presenter.
        this.arguments?.apply {
            presenter.saveRegistrationDetails(
                firstName = getString("firstName") ?: "",
                lastName = getString("lastName") ?: "",
                email = getString("email") ?: "",
                password = getString("password") ?: ""
            )
        }
    }

    companion object
}
