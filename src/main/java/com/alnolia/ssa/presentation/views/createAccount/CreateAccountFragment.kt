/*
 * Runs the sign-up form for first name, last name, email, confirm email and password, and hands
 * the entries to the injected RegisterView presenter. Text-change callbacks re-run validation on
 * every keystroke and set the continue button's enabled state from isFormValid. Focus-loss
 * callbacks show field errors only once the user leaves a field. Tapping continue copies the
 * fields into formValues and calls presenter.registerUser, and restoreFormValues, run at the end
 * of onViewCreated, writes those stored values back. The presenter is attached in onViewCreated
 * and told to cancel registration in onDestroyView.
 */
package com.alnolia.ssa.presentation.views.createAccount

import android.os.Bundle
import android.text.InputType
import android.view.View
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.alnolia.ssa.R
import com.alnolia.ssa.presentation.views.shared.EditTextView
import com.alnolia.ssa.databinding.FragmentCreateAccountBinding
import app.registration.RegisterView
import app.registration.RegisterViewState
import app.util.CardNumberUtils
import javax.inject.Inject

/**
 * Fragment handling the create account form UI.
 */
class CreateAccountFragment : ViewBindingFragment<FragmentCreateAccountBinding>(FragmentCreateAccountBinding::inflate), RegisterViewState {

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.White

    @Inject
    lateinit var presenter: RegisterView

    /**
     * Stores the form values so they can be restored later.
     */
    private val formValues = HashMap<String, String?>()

    override fun inject() {
       viewInjector?.inject(this)
    }

    /**
     * Reads formValues and refills the fields only when a full set was saved, so on a first
     * display with an empty map it only opens the keyboard.
     */
    fun restoreFormValues(returnParams: HashMap<String, String?> = formValues) {

        // Opens the keyboard on first name only when none of the five fields has focus, so it does
        // not pull focus away from a field the user is already in.
        if (!binding.firstNameText.hasFocus() &&
            !binding.lastNameText.hasFocus() &&
            !binding.emailText.hasFocus() &&
            !binding.confirmEmailText.hasFocus() &&
            !binding.passwordField.hasFocus()) {
            binding.firstNameText.showKeyboard()
        }

        val firstName = formValues["firstName"]
        val lastName = formValues["lastName"]
        val email = formValues["email"]
        val password = formValues["password"]

        // Restore only when first name, email and password were stored.
        if (firstName != null &&
            email != null &&
            password != null) {
            binding.firstNameText.text = firstName
            // Last name is optional here; a null stored value becomes an empty field.
            binding.lastNameText.text = lastName?: ""
            binding.emailText.text = email
            // Confirm email is refilled with the same email, so the two fields match as validation
            // requires.
            binding.confirmEmailText.text = email
            binding.passwordField.text = password
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tells the presenter to abandon any registration in progress once the view is gone.
        presenter.cancelRegistration()
    }

    override fun hideLoading() {
        binding.continueButton.hideLoading()
    }

    override fun showLoading() {
        binding.continueButton.showLoading()
    }

    /**
     * Save form values so the state can be restored.
     */
    fun saveFormValues() {
        // Besides storing the entries, this starts registration through presenter.registerUser,
        // and it is run by the continue button's click listener.
        val firstName = binding.firstNameText.text
        val lastName = binding.lastNameText.text
        val email = binding.emailText.text
        val password = binding.passwordField.text

        formValues["firstName"] = firstName
        formValues["lastName"] = lastName
        formValues["email"] = email
        formValues["password"] = password

        presenter.registerUser(firstName, lastName, email, password )
    }

    /**
     * Called when the logo is tapped.
     */
    fun onCancel() {
        hideSoftKeyboard()
        presenter.closeScreen()
    }

    /**
     * Check if form input is valid.
     */
    private fun isFormValid(): Boolean {
        // Checks run in order and the first failure returns false: both emails filled and passing
        // CardNumberUtils.isValidInput, emails equal, both names filled, then the password. For
        // example, a blank last name fails even with a valid password.
        val emailEmpty = binding.emailText.text.isEmpty()
        val confirmEmailEmpty = binding.confirmEmailText.text.isEmpty()

        if(emailEmpty || confirmEmailEmpty || !CardNumberUtils.isValidInput(binding.emailText.text)
         || !CardNumberUtils.isValidInput(binding.confirmEmailText.text)) {
             return false
         }
        else {
            if (binding.emailText.text != binding.confirmEmailText.text) { // Check if both email fields matches
                    return false
                }
            val firstNameEmpty = binding.firstNameText.text.isEmpty()
            if(firstNameEmpty || binding.lastNameText.text.isEmpty()) {
                return false
            }
        }

        if (!isPasswordValid()) {
                return false
            }
        // On success any password error is cleared as a side effect of validation.
        binding.passwordField.reset()
        return true
    }

    /**
     * Validates the email.
     */
    private fun validateEmailField(textField: EditTextView?) {
        // A null field is treated as empty, and an empty field gets no error, so leaving a blank
        // field is silent.
        val inputEmail = textField?.text ?: ""

        if (inputEmail.isEmpty()) {
            return
        }

        if(textField == binding.emailText || textField == binding.confirmEmailText) {
            // The format check always reads emailText and puts its error there, even when
            // confirmEmailText is the field that lost focus.
            if (!CardNumberUtils.isValidInput(binding.emailText.text)) { // Checks for the valid email
                val emailMessage = requireContext().getString(R.string.invalid_email)
                binding.emailText.setError(emailMessage)
                return
            }
            else if (binding.emailText.text != binding.confirmEmailText.text) { // Check if both email fields matches
                if(!binding.emailText.text.isEmpty() && !binding.confirmEmailText.text.isEmpty()) { // Show error only when both fields are not empty
                    val confirmEmail = requireContext().getString(R.string.confirm_email_mismatch)
                    binding.emailText.setError("")
                    // The mismatch message is shown on the confirm field.
                    binding.confirmEmailText.setError(confirmEmail)
                }
            }
        }
    }

    /**
     * Validates the password
     */
    private fun validatePasswordField() {
        // Runs on focus loss; unlike refreshPasswordState it can set the error, then it recomputes
        // the continue button.
        if (isPasswordValid()) {
            binding.passwordField.reset()
        } else {
            binding.passwordField.setError("Your password does not meet our required criteria")
        }

        binding.continueButton.isEnabled = isFormValid()
    }

    /**
     * Refresh validation state when the password is updated and no longer invalid.
     */
    private fun refreshPasswordState() {
        // Runs on every password keystroke and only clears an error, never sets one, so the error
        // appears on leaving the field and disappears as soon as typing makes the password valid.
        if (isPasswordValid()) {
            binding.passwordField.reset()
        }

        binding.continueButton.isEnabled = isFormValid()
    }

    /**
     * Validates that fields are not empty and enables the continue button
     * If all are filled then it checks if the password is valid
     */
    private fun validateFieldsOnChange(textField: EditTextView) {

        // For the two email fields, an invalid email disables the button and returns early,
        // leaving any existing error in place; first and last name skip both email blocks and go
        // straight to isFormValid.
        if(textField == binding.emailText || textField == binding.confirmEmailText) {
            if (!CardNumberUtils.isValidInput(binding.emailText.text)) {
                binding.continueButton.isEnabled = false
                return
            } else {
                textField.clearError()
            }
        }

        if(textField == binding.emailText || textField == binding.confirmEmailText) {
            if (binding.emailText.text != binding.confirmEmailText.text) { // Check if both email fields matches
                val confirmEmail = requireContext().getString(R.string.confirm_email_mismatch)
                binding.emailText.setError("")
                binding.confirmEmailText.setError(confirmEmail)
                binding.continueButton.isEnabled = false
                return
            }
            else {
                binding.emailText.clearError()
                binding.confirmEmailText.clearError()
            }
        }

        binding.continueButton.isEnabled = isFormValid()
    }

    private fun isPasswordValid(): Boolean{
        return binding.passwordField.validatePassword(binding.passwordField.text, binding.firstNameText.text, binding.lastNameText.text, binding.emailText.text.substringBefore("@") )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Presenter binding screen
        presenter.attachView(this)
        // Runs after attachView, so the presenter already has this view when it is notified.
        presenter.onFormDisplayed()

        binding.logo.setOnClickListener {
            onCancel()
        }

        // The submit button goes to presenter.onSubmitClicked and does not save or register the
        // form entries.
        binding.submitButton.setOnClickListener {
            hideSoftKeyboard()
             presenter.onSubmitClicked()
        }

        // Starts disabled; only the text-change and password focus callbacks below turn it back
        // on, through isFormValid.
        binding.continueButton.isEnabled = false

        binding.continueButton.setOnClickListener {

            hideSoftKeyboard()
            // Store the form values and request the one-time code.
            saveFormValues()
        }

        binding.firstNameText.label = "First Name"
        binding.firstNameText.setTextChangedCallback {
            validateFieldsOnChange(binding.firstNameText)
        }


        binding.lastNameText.label = "Last Name"
        binding.lastNameText.setTextChangedCallback {
            validateFieldsOnChange(binding.lastNameText)
        }

        binding.emailText.label = "Email"
        binding.emailText.setInputTypeAndTransform(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        binding.emailText.setTextChangedCallback {
            validateFieldsOnChange(binding.emailText)
        }
        // Email errors appear only when focus leaves the field, through validateEmailField.
        binding.emailText.setFocusChangeCallback { _, hasFocus ->
            if (!hasFocus) {
                validateEmailField(binding.emailText)
            }
        }

        binding.confirmEmailText.label = "Confirm Email"
        binding.confirmEmailText.setInputTypeAndTransform(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        binding.confirmEmailText.setTextChangedCallback {
            validateFieldsOnChange(binding.confirmEmailText)
        }
        binding.confirmEmailText.setFocusChangeCallback { _, hasFocus ->
            if (!hasFocus) {
                validateEmailField(binding.confirmEmailText)
            }
        }

        binding.passwordField.label = "Password"
        binding.passwordField.applyPasswordMode()
        // Password keystrokes go to refreshPasswordState, and focus loss goes to
        // validatePasswordField, the only place the password error is set.
        binding.passwordField.setTextChangedCallback {
            refreshPasswordState()
        }
        binding.passwordField.setFocusChangeCallback { _, hasFocus ->
            if (!hasFocus) {
                validatePasswordField()
            }
        }
        // Restore runs last, after labels, input types and callbacks are in place.
        restoreFormValues()
    }
}
