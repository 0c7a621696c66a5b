/*
 * Runs the password-reset form, where the user enters an email and sends it to the injected
 * presenter. Each change to the field re-runs validation, which sets the error state and enables
 * submit only when the text passes isValidInput. Submitting hides the keyboard and disables the
 * button before the presenter gets the email. The presenter calls back through ResetPasswordView
 * to show an error or prefill the field, and both the system back and the header image route back
 * handling to it.
 */
package com.alnolia.ssa.presentation.views.resetPassword

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.activity.addCallback
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import app.util.isValidInput
import app.binding.ScrollFormBinding as FragmentResetPasswordBinding
import javax.inject.Inject
import app.resetpassword.ResetPasswordPresenter
import app.resetpassword.ResetPasswordView

open class ResetPasswordFragment :
    ViewBindingFragment<FragmentResetPasswordBinding>(
        bindingInflater = FragmentResetPasswordBinding::inflate
    ),
    ResetPasswordView {

    @Inject
    lateinit var presenter: ResetPasswordPresenter

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.White

    override fun inject() {
        viewInjector?.inject(this@ResetPasswordFragment)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attach(this)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // back presses go to the presenter only while this screen is shown.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            presenter.onBackPressed()
        }

        binding.image.setOnClickListener {
            presenter.onBackPressed()
        }

        // Sets the button from whatever text the field starts with, before any typing.
        updateSubmitButton()
        binding.action.setOnClickListener { submitEmail() }

        binding.field.label = "Email"
        binding.field.setInputTypeAndTransform(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        binding.field.setTextChangedCallback {
            validateEmail()
        }
    }

    private fun submitEmail() {
        val email = binding.field.text
        hideSoftKeyboard()
        // Blocks repeat submissions. The button comes back only when validateEmail runs again,
        // after a text change or a prefill.
        binding.action.isEnabled = false
        presenter.submit(email)
    }

    /**
     * An empty field or valid text clears the error, while non-empty invalid text sets an error
     * with an empty message. For example, typing one invalid character flags the field, and
     * deleting it clears the flag again.
     */
    private fun validateEmail() {
        val email = binding.field.text
        if (email.isNotEmpty() && !email.isValidInput) {
            binding.field.setError("")
        }
        if (email.isEmpty() || email.isValidInput) {
            binding.field.clearError()
        }
        updateSubmitButton()
    }

    fun updateSubmitButton() {
        binding.action.isEnabled = binding.field.text.isValidInput
    }

    override fun showEmailError(message: String) {
        binding.field.setError(message)
    }

    override fun prefillEmail(email: String) {
        binding.field.text = email
        // Called directly so the error and button state match the prefilled value.
        validateEmail()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroy()
    }
}
