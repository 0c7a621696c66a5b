/*
 * Runs a change-email form with two fields: the one labelled Email is submitted, and the other
 * must match it. Text changes call validate, which turns the submit button on only when both
 * fields pass CardNumberUtils.isValidInput and are equal. Losing focus calls validateEmailField,
 * which only sets error messages. The presenter is attached in onStart and detached in onStop, and
 * each onResume may switch the screen into a locked call-centre mode that empties and disables
 * both fields.
 */
package com.alnolia.ssa.presentation.views.settings.changeEmail

import android.os.Bundle
import android.text.InputType
import android.view.View
import app.base.BackPressCallback
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import app.settings.changeemail.ChangeEmailPresenter
import app.settings.changeemail.ChangeEmailView
import com.alnolia.ssa.R
import com.alnolia.ssa.presentation.views.shared.EditTextView
import app.binding.FormSecondaryAppBarBinding as FragmentSettingsChangeEmailBinding
import app.util.CardNumberUtils
import javax.inject.Inject

class ChangeEmailFragment : ViewBindingFragment<FragmentSettingsChangeEmailBinding>(FragmentSettingsChangeEmailBinding::inflate), ChangeEmailView {

    @Inject
    lateinit var presenter: ChangeEmailPresenter

    /**
     * Empty until setCallCentreNumber stores the number from the presenter; fillCallCentreNumber
     * formats it.
     */
    private var callCentreNumber = ""

    override fun getStatusBarStyle() = StatusBarStyle.White

    override fun inject() {
        viewInjector?.inject(this)
    }

    override fun onBackRequested() {
        presenter.onBackPressed()
    }

    override fun fillCallCentreNumber() {
        // Strips whitespace and puts a single space after the first four digits
        val callCentreNumber = callCentreNumber.filter { !it.isWhitespace() }.let { "${it.substring(0, 4)} ${it.substring(4)}" }
        binding.apply {
            secondEditText.text = ""
            secondEditText.disableInput()

            firstEditText.text = ""
            firstEditText.disableInput()

            // With no context the title becomes null; otherwise the formatted number fills the
            // format string.
            titleText.text = context?.getString(R.string.call_for_change_email_format)?.run {
                String.format(this, callCentreNumber)
            }

            layoutContainer.visibility = View.VISIBLE
        }
        setSubmitEnabled(false)
    }

    /**
     * Sets the submit button's text; titleText is written only in fillCallCentreNumber.
     */
    override fun setTitleResource(resId: Int) {
        binding.flatButton.setTextResource(resId)
    }

    override fun setEmail(email: String) {
        binding.firstLabel.text = email
    }

    override fun setCallCentreNumber(retrievedCallCentreNumber: String) {
        callCentreNumber = retrievedCallCentreNumber
    }

    override fun showEmailError(message: String) {
        binding.secondEditText.setError(message)
    }

    override fun onResume() {
        super.onResume()

        // Checked on every onResume call, so the locked form is re-applied each time rather than once at
        // creation.
        if (presenter.isCallCentreRequired()) {
            fillCallCentreNumber()
        }

    }

    override fun showSpinner(showSpinner: Boolean) {
        if (showSpinner) {
            binding.flatButton.showLoading()
        } else {
            binding.flatButton.hideLoading()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        // Sets the button from the current field contents on start; because onResume follows
        // onStart, call-centre mode can then turn it off again.
        validate(binding.firstEditText)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    /**
     * If the changed field fails the check, submit is turned off at once and its error is left as
     * it is. Otherwise both fields are checked and compared: two equal passing texts clear both
     * errors and enable submit, while different ones disable it.
     */
    private fun validate(textField: EditTextView?) {
        val text = textField?.text ?: ""
        if (!CardNumberUtils.isValidInput(text)) {
            setSubmitEnabled(false)
            return
        }
        textField?.clearError()

        if (
            CardNumberUtils.isValidInput(binding.secondEditText.text) &&
            CardNumberUtils.isValidInput(binding.firstEditText.text)
        ) {

            val emailsMatches = binding.secondEditText.text == binding.firstEditText.text

            if (emailsMatches) {
                binding.secondEditText.clearError()
                binding.firstEditText.clearError()

                setSubmitEnabled(true)
            } else {
                val confirmationPasswordMismatchedString =
                    requireContext().getString(R.string.register_email_mismatch)
                // The Email field gets an empty error string, and only the confirm field carries
                // the mismatch text.
                binding.secondEditText.setError("")
                binding.firstEditText.setError(confirmationPasswordMismatchedString)
                setSubmitEnabled(false)
            }
        } else {
            setSubmitEnabled(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback { onBackRequested() })
        binding.appBar.setOnBackClickListener { onBackRequested() }

        // This field is the one whose text changeEmail submits.
        binding.secondEditText.label = "Email"
        binding.secondEditText.setInputTypeAndTransform(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        binding.secondEditText.setTextChangedCallback { validate(binding.secondEditText) }
        binding.secondEditText.setFocusChangeCallback { _, hasFocus ->
            if (!hasFocus) {
                validateEmailField(binding.secondEditText)
            }
        }

        binding.firstEditText.label = "Confirm Email"
        binding.firstEditText.setInputTypeAndTransform(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        binding.firstEditText.setTextChangedCallback { validate(binding.firstEditText) }
        binding.firstEditText.setFocusChangeCallback { _, hasFocus ->
            if (!hasFocus) {
                validateEmailField(binding.firstEditText)
            }
        }

        binding.flatButton.setOnClickListener {
            hideSoftKeyboard()
            // Submits only the Email field's text, after hiding the keyboard.
            presenter.changeEmail(binding.secondEditText.text)
        }
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.flatButton.isEnabled = isEnabled
    }

    /**
     * Runs when a field loses focus and never clears errors or touches the button. An empty field
     * is skipped, and a mismatch is flagged only when both fields have text, so leaving the first
     * field before typing the second shows no error.
     */
    private fun validateEmailField(textField: EditTextView?) {

        textField?.let {

            val text = textField.text ?: ""

            if (text.isEmpty()) {
                return
            }

            // Only the Email field is checked for validity here; the confirm field is judged only
            // by whether it matches.
            if (textField == binding.secondEditText && !CardNumberUtils.isValidInput(text)) {
                textField.setError(requireContext().getString(R.string.register_field_invalid))
                return
            }

            if (binding.secondEditText.text != binding.firstEditText.text) {

                val isSecondEditTextEmpty = binding.secondEditText.text.isEmpty()
                val isFirstEditTextEmpty = binding.firstEditText.text.isEmpty()

                if (!isSecondEditTextEmpty && !isFirstEditTextEmpty) {
                    val confirmEmailError = requireContext().getString(R.string.register_email_mismatch)

                    binding.secondEditText.setError("")
                    binding.firstEditText.setError(confirmEmailError)
                }
            }
        }
    }
}
