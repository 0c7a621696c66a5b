/*
 * Implements the change-password screen as a passive view. Text, focus, back and click events go
 * to the injected presenter. The presenter then drives errors, loading, submit enablement and
 * field clearing back through the view methods. The presenter is attached once the view exists,
 * and its pending request is cancelled whenever the fragment stops.
 */
package com.alnolia.ssa.presentation.views.settings.changePassword

import android.os.Bundle
import android.view.View
import app.base.BackPressCallback
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import app.password.ChangePasswordPresenter
import app.password.ChangePasswordView
import com.alnolia.ssa.R
import com.alnolia.ssa.databinding.FragmentSettingsChangePasswordBinding
import javax.inject.Inject

class ChangePasswordFragment : ViewBindingFragment<FragmentSettingsChangePasswordBinding>(ChangePasswordBindingInflater), ChangePasswordView {

    @Inject
    lateinit var presenter: ChangePasswordPresenter

    override fun getStatusBarStyle() = StatusBarStyle.White

    override fun inject() {
        viewInjector?.inject(this)
    }

    override fun clearInputs() {
        binding.editText.text = ""
        binding.passwordField.text = ""
    }

    override fun showCurrentPasswordError() {
        binding.editText.setInError(true)
        binding.editText.setError("The current password is incorrect")
    }

    override fun showGenericError() {
        val errorMessage = getString(R.string.change_password_generic_error)
        scannerView.showMessage(errorMessage)
    }

    override fun hideErrors() {
        binding.editText.reset()
        binding.passwordField.reset()
    }

    override fun showPasswordCriteriaError() {
        binding.passwordField.setInError(true)
        binding.passwordField.setError("Your password does not meet our required criteria")
    }

    override fun isPasswordValid(firstName: String, lastName: String, email: String) =
        binding.passwordField.validatePassword(
            binding.passwordField.text,
            firstName,
            lastName,
            email.substringBefore("@")
        )

    override fun setLoading(showSpinner: Boolean) {
        if (showSpinner) {
            binding.submitButton.showLoading()
        } else {
            binding.submitButton.hideLoading()
        }
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.submitButton.isEnabled = isEnabled
    }

    /**
     * This runs on every stop, so a request still in flight is dropped instead of being answered
     * while the screen is not visible.
     */
    override fun onStop() {
        super.onStop()
        presenter.cancelPendingRequest()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is attached before any listener is registered, so every callback set up
        // below reaches a presenter that already holds this view.
        presenter.attachView(this)

        // The callback is tied to the view lifecycle owner, so it is removed with the view. System
        // back and the app-bar back arrow both lead to the same presenter call.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback { presenter.onResume() })
        binding.appBar.setOnBackClickListener { presenter.onResume() }
        binding.editText.label = "Current Password"
        with(binding.editText) {
            applyPasswordMode()
            setTextChangedCallback { presenter.onCurrentPasswordChanged(this@ChangePasswordFragment.binding.editText.text) }
        }

        binding.passwordField.label = "New Password"
        with(binding.passwordField) {
            applyPasswordMode()
            setTextChangedCallback { presenter.onNewPasswordChanged(this@ChangePasswordFragment.binding.editText.text) }
            setFocusChangeCallback { _, hasFocus ->
                if (hasFocus.not()) presenter.onCurrentPasswordChanged(this@ChangePasswordFragment.binding.editText.text)
            }
        }

        // The button starts disabled, and within this class only setSubmitEnabled turns it back
        // on.
        binding.submitButton.isEnabled = false

        binding.submitButton.setOnClickListener {
            // The keyboard is hidden before the request starts, and both fields are read when the
            // button is clicked.
            hideSoftKeyboard()
            presenter.changePassword(binding.editText.text, binding.passwordField.text)
        }
    }
}
