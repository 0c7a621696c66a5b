/*
 * Runs the login form: an email field, a password field, a login button, forgot-password,
 * email-submit and MyID info actions, and a biometric path driven by LoginPresenter. Text changes
 * clear errors and recompute the login button state, while email errors are only set when the
 * field loses focus. Submitting shows the button spinner and hands the credentials to the
 * presenter, which reports back through the LoginView methods (errors, loading state, button
 * enablement, prefilled credentials). Biometrics are set up with REQUEST_CODE, and the matching
 * activity result is routed back to the presenter.
 */
package com.alnolia.ssa.presentation.views.login

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import app.login.LoginPresenter
import app.login.LoginView
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.alnolia.ssa.R
import com.alnolia.ssa.presentation.views.shared.EditTextView
import com.alnolia.ssa.databinding.FragmentLoginBinding
import javax.inject.Inject
import app.util.CardNumberUtils

internal class LoginFragment : ViewBindingFragment<FragmentLoginBinding>(FragmentLoginBinding::inflate), LoginView {

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.White

    @Inject
    lateinit var presenter: LoginPresenter
    private var context: Context? = null
    /**
     * Set when the MyID page is opened and cleared in onResume, which also resets the form.
     */
    private var waitingForMyIdInfo = false

    /**
     * Passed to initBiometrics and then matched in onActivityResult, so both must use the same
     * value.
     */
    private val REQUEST_CODE = 696

    override fun inject() {
        viewInjector?.inject(this)
    }

    /**
     * Only results for REQUEST_CODE are handled, and resultCode and data are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE -> {
                presenter.handleActivityResult(requestCode, requireActivity(), this)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun setPasswordError(message: String) {
        binding.passwordField.setError(message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any login still in progress once the view goes away.
        presenter.cancelLogin()
    }

    override fun hideKeyboard() {
        binding.editField.clearFocus()
        binding.passwordField.clearFocus()
        hideSoftKeyboard()
    }

    override fun hideLoading() {
        binding.primaryButton.hideLoading()
    }

    override fun showLoading() {
        binding.primaryButton.showLoading()
    }

    override fun clearErrors() {
        binding.editField.clearError()
        binding.passwordField.clearError()
    }

    override fun prefillCredentials(email: String, password: String, execLogin: Boolean) {
        binding.editField.text = email
        binding.passwordField.text = password
        // With execLogin set, the login is sent at once and marked as biometrically authenticated,
        // without any button press or check of the fields.
        if (execLogin) {
            submitLogin(true)
        }
    }

    override fun setEmailError(message: String) {
        binding.editField.setError(message)
    }

    override fun onResume() {
        super.onResume()

        // Coming back from the MyID info page clears the form
        if (waitingForMyIdInfo) {
            waitingForMyIdInfo = false

            binding.editField.text = ""
            binding.passwordField.text = ""
            binding.editField.clearError()
            binding.passwordField.clearError()

            updateLoginButtonState()
        }
    }

    override fun enableLoginButton() {
        binding.primaryButton.isEnabled = true
    }

    override fun disableLoginButton() {
        binding.primaryButton.isEnabled = false
    }

    override fun getStringResource(resId: Int) : String {
        return getString(resId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        // Biometrics are set up before the availability check below, using the same request code
        // that onActivityResult listens for.
        presenter.initBiometrics(
            REQUEST_CODE,
            requireActivity(),
            this
        )

        if (!presenter.isBiometricLoginAvailable(this)) {
            binding.editField.showKeyboard()
        }
        // Starts disabled; only updateLoginButtonState, or the presenter through
        // enableLoginButton, turns it on.
        binding.primaryButton.isEnabled = false

        binding.primaryButton.setOnClickListener {
            hideSoftKeyboard()
            submitLogin()
        }

        binding.secondaryButton.setOnClickListener {
            binding.editField.clearFocus()
            hideSoftKeyboard()

            presenter.onForgotPasswordClicked()
        }

        // The underline flag is ORed into the existing flags so the other paint flags are kept.
        binding.submitButton.paintFlags = binding.submitButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.submitButton.setOnClickListener {
            hideSoftKeyboard()

            val email = binding.editField.text
            // Surrounding whitespace is trimmed before the email goes to the presenter.
            presenter.onEmailSubmitted(email.trim())
        }

        binding.editField.label = "Email"
        binding.editField.setInputTypeAndTransform(EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        // The email error is only set when the field loses focus, so typing never shows a new
        // error; the text-change callbacks only clear errors.
        binding.editField.setFocusChangeCallback { _, hasFocus ->
            if (!hasFocus) {
                validateEmail()
                updateLoginButtonState()
            }
        }
        binding.editField.setTextChangedCallback {
            validateInputs()
            updateLoginButtonState()
        }

        binding.passwordField.label = "Password"
        binding.passwordField.setPasswordMode()
        binding.passwordField.setTextChangedCallback {
            validateInputs()
            updateLoginButtonState()
        }
        binding.passwordField.setDropdownActions(
            listOf(
                EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_DONE
            )
        ) {
            // The button state is recomputed first, so the IME Next or Done action submits only
            // when both fields pass the same checks as the button.
            updateLoginButtonState()
            if (binding.primaryButton.isEnabled) {
                hideSoftKeyboard()
                submitLogin()
            }
        }

        binding.myidInfo.setOnAppClickListener {
            hideSoftKeyboard()
            openMyIdInfo()
        }

        // requestLogin receives whatever the fields hold at this point, after prefillEmail has
        // run.
        presenter.prefillEmail()

        presenter.requestLogin(this, binding.editField.text, binding.passwordField.text)
    }

    fun updateLoginButtonState() {
        // The email must pass CardNumberUtils.isValidInput, while the password only has to be
        // non-empty; for example, a valid email with an empty password leaves the button disabled.
        val emailValid = CardNumberUtils.isValidInput(binding.editField.text)
        val passwordValid = binding.passwordField.text.isNotEmpty()
        if (emailValid && passwordValid) {
            binding.primaryButton.isEnabled = true
        } else {
            binding.primaryButton.isEnabled = false
        }
    }

    /**
     * Only clears errors and never sets one: the email error is cleared when the text is non-empty
     * and valid, and the password error is cleared on any change.
     */
    private fun validateInputs() {
        val emailText = binding.editField.text
        if (emailText.isNotEmpty() && CardNumberUtils.isValidInput(emailText)) {
            binding.editField.clearError()
        }

        binding.passwordField.clearError()
    }

    private fun validateEmail() {
        val emailText = binding.editField.text
        // An empty field sets no error and leaves any existing one in place.
        if (emailText.isNotEmpty() && !CardNumberUtils.isValidInput(emailText))
                binding.editField.setError(requireContext().getString(R.string.email_incorrect))
    }

    /**
     * Defaults to false for button and IME submits; only prefillCredentials passes true.
     */
    private fun submitLogin(isBiometricsAuthenticated: Boolean = false) {
        val email = binding.editField.text
        val password = binding.passwordField.text
        // The spinner is shown before the call; the presenter hides it again through hideLoading.
        binding.primaryButton.showLoading()

        presenter.attemptLogin(this, email, password, isBiometricsAuthenticated)
    }

    private fun openMyIdInfo() {
        // Set before opening the link so that the form is reset in onResume on return.
        waitingForMyIdInfo = true
        presenter.openUrl("https://account.store.example/help/find-out-more-about-myid", getString(R.string.myid_info_header))
    }
}
