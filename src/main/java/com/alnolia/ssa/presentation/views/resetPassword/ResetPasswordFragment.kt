package com.alnolia.ssa.presentation.views.resetPassword

import android.os.Bundle
import android.text.InputType
import android.view.View
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import app.util.isValidInput
import app.binding.ScrollFormBinding as FragmentResetPasswordBinding
import javax.inject.Inject
import app.resetpassword.ResetPasswordPresenter
import app.resetpassword.ResetPasswordView

open class ResetPasswordFragment :
    ViewBindingFragment<FragmentResetPasswordBinding>(
        bindingIntializer = FragmentResetPasswordBinding::inflate
    ),
    ResetPasswordView {

    @Inject
    lateinit var presenter: ResetPasswordPresenter

    override val statusBarColor: StatusBarStyle
        get() = StatusBarStyle.White

    override fun injectDependencies() {
        viewInjector?.inject(this@ResetPasswordFragment)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Attached before any field setup, so calls from the presenter such as prefillEmail can
        // reach the field.
        presenter.attach(this)

        whenViewReady {
            presenter.onBackPressed()
        }

        binding.image.setOnClickListener {
            presenter.onBackPressed()
        }

        // Runs once with the field still empty, so the submit button starts in the same state as
        // for an empty field.
        updateSubmitButton()
        binding.action.setOnClickListener { submitEmail() }

        binding.field.setLabel("Email")
        binding.field.setInputTypeAndTransform(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        binding.field.setTextChangedCallback {
            validateEmail()
        }
    }

    private fun submitEmail() {
        val email = binding.field.getText()
        hideKeyboard()
        // Disabled before submitting so a second tap cannot send the request twice; it is enabled
        // again only through validation.
        binding.action.disable()
        presenter.submit(email)
    }

    private fun validateEmail() {
        val email = binding.field.getText()
        // An empty field shows no error, but the button stays disabled because empty input is not
        // valid.
        if (email.isNotEmpty() && !email.isValidInput) {
            binding.field.setError("")
        }
        if (email.isEmpty() || email.isValidInput) {
            binding.field.clearError()
        }
        updateSubmitButton()
    }

    fun updateSubmitButton() {
        binding.action.isEnabled = binding.field.getText().isValidInput
    }

    override fun showEmailError(message: String) {
        binding.field.setError(message)
    }

    override fun prefillEmail(email: String) {
        binding.field.setText(email)
        // Setting the text in code is followed by validation so the error and the button match the
        // prefilled email.
        validateEmail()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroy()
    }
}
