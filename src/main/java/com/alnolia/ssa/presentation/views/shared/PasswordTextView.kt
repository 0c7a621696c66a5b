/*
 * Form field with a label, a text input, an error view and five indicator images for password
 * rules. Text and focus changes on the input are passed to optional callbacks. The error display
 * follows a flag: setError stores a message and shows it, reset clears it, and refreshState always
 * clears first and then reapplies. validatePassword checks a candidate against five rules, shows
 * one image per rule that passes, and returns true only if all five pass.
 */
package com.alnolia.ssa.presentation.views.shared

import android.content.Context
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ComponentFormBinding

class PasswordTextView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    private var _binding: ComponentFormBinding? = null
    val binding: ComponentFormBinding
        get() = _binding!!
    private var onTextChangedCallback: (() -> Unit)? = null
    private var focusChangeCallback: ((PasswordTextView, Boolean) -> Unit)? = null
    // Read only by refreshState, and setInError changes it without redrawing.
    private var inError = false

    // Shown only by refreshState while inError is true, so assigning it directly does not redraw.
    var errorMessage = ""
    var text: String
        get() = binding.inputLayout.text
        set(value) { binding.inputLayout.text = value }

    var label: String
        get() = binding.textThree.text.toString()
        set(value) { binding.textThree.text = value }

    init {
        _binding = ComponentFormBinding.inflate(LayoutInflater.from(context), this, true)
        // Cleared and reset before the listeners below are registered, and both callbacks are
        // still null, so this setup never reaches a consumer.
        text = ""
        reset()

        // When we detect a text change on the input, notify via callback.
        binding.inputLayout.setTextChangedListener {
            notifyTextChanged()
        }
        binding.inputLayout.setOnFocusChangeListener { _, hasFocus ->
            notifyFocusChange(hasFocus)
        }

        // All rule indicators start hidden until validatePassword runs.
        binding.imageOne.visibility = View.INVISIBLE
        binding.imageTwo.visibility = View.INVISIBLE
        binding.imageFive.visibility = View.INVISIBLE
        binding.imageThree.visibility = View.INVISIBLE
        binding.imageFour.visibility = View.INVISIBLE
    }

    private fun notifyFocusChange(hasFocus: Boolean) {
        if (focusChangeCallback != null) {
            focusChangeCallback!!(this, hasFocus)
        }
    }

    /*
     * Refresh the error state based on a boolean flag.
     */
    private fun refreshState() {

        // Turn everything off and propagate errors to the input where necessary.
        binding.inputLayout.resetErrorState()
        binding.errorView.hideError()

        if (inError) {
            binding.inputLayout.showErrorState()
            binding.errorView.showError(errorMessage)
        }
    }

    /*
     * Reset the view to remove errors.
     */
    fun reset() {
        inError = false
        refreshState()
    }

    fun isInputFocused() = binding.inputLayout.hasFocus()

    // Replaces any earlier callback. It receives this view and the input's new focus state.
    fun setFocusChangeCallback(delegate: (view: PasswordTextView, hasFocus: Boolean) -> Unit) {
        focusChangeCallback = delegate
    }

    /*
     * Send text changed message to registered callback for consumers of the view.
     */
    fun notifyTextChanged() {
        // Does nothing when no callback is set. The method is public, so callers can also trigger
        // it.
        if (onTextChangedCallback != null) {
            onTextChangedCallback!!()
        }
    }

    /*
     * Register a consumer callback when the text contents change.
     */
    fun setTextChangedCallback(delegate: () -> Unit) {
        onTextChangedCallback = delegate
    }

    /*
     * This method can be used to prep the text view for password input.
     */
    fun applyPasswordMode() {
        // Bitwise OR combines the text class with its password variation, and the transformation
        // masks typed characters.
        binding.inputLayout.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        binding.inputLayout.transformationMethod = PasswordTransformationMethod()
        binding.inputLayout.enablePasswordToggle()
    }

    fun validatePassword(
        password: String,
        firstName: String,
        lastName: String,
        email: String
    ): Boolean {
        // Each pattern must match the whole string, so the .* on both sides makes it a check for
        // one character from its class: uppercase, digit, lowercase, space, a listed symbol, or a
        // backslash.
        val regex = Regex(".*[A-Z]+.*")
        val regex1 = Regex(".*[0-9]+.*")
        val regex2 = Regex(".*[a-z]+.*")
        val regex3 = Regex(".*[ ]+.*")
        val regex4 = Regex(".*[!#%'(),:;<=>@_`{}~//\\\$//?//+//^//|//.//&//\"\\-\\[\\]//*]+.*")
        val regex5 = Regex(".*[\\\\]+.*")// detect backslash
        var lengthCheck: Boolean = false
        var infoCheck: Boolean = false
        var symbolCheck: Boolean = false
        // This flag is set to true when the password contains a space, and a pass needs it false.
        var specialCharCheck: Boolean = true
        var caseCheck: Boolean = false

        // An empty password hides every indicator and fails before any rule is checked.
        if (password.isEmpty()) {
            binding.imageOne.visibility = View.INVISIBLE
            binding.imageFive.visibility = View.INVISIBLE
            binding.imageTwo.visibility = View.INVISIBLE
            binding.imageThree.visibility = View.INVISIBLE
            binding.imageFour.visibility = View.INVISIBLE
            return false
        } // at least 9 characters
        else if (password.length < 9) {
            lengthCheck = false
            binding.imageOne.visibility = View.INVISIBLE
        } else {
            lengthCheck = true
            binding.imageOne.visibility = View.VISIBLE
        }

        //  doesn't contain personal info
        if (firstName.isNotEmpty() && password.contains(firstName, true)) {
            infoCheck = false
            binding.imageFive.visibility = View.INVISIBLE
        } else if (lastName.isNotEmpty() && password.contains(lastName, true)) {
            infoCheck = false
            binding.imageFive.visibility = View.INVISIBLE
        } else if (email.isNotEmpty() && password.contains(email, true)) {
            infoCheck = false
            binding.imageFive.visibility = View.INVISIBLE
        } else {
            infoCheck = true
            binding.imageFive.visibility = View.VISIBLE
        }

        //  upper + lower case + number
        if (password.matches(regex) && password.matches(regex2) && (password.matches(regex1))) {
            caseCheck = true
            binding.imageTwo.visibility = View.VISIBLE
        } else {
            caseCheck = false
            binding.imageTwo.visibility = View.INVISIBLE
        }

        //  no space
        if (password.matches(regex3)) {
            specialCharCheck = true
            binding.imageThree.visibility = View.INVISIBLE
        } else {
            specialCharCheck = false
            binding.imageThree.visibility = View.VISIBLE
        }

        // at least one symbol, a backslash also counts as one
        if (password.matches(regex4) || password.matches(regex5)) {
            symbolCheck = true
            binding.imageFour.visibility = View.VISIBLE
        } else {
            symbolCheck = false
            binding.imageFour.visibility = View.INVISIBLE
        }

        // All five rules must pass. "Blue#Sky77x" with unrelated names passes: 11 characters,
        // upper B, lowercase letters, digits 7, symbol #, no space.
        if (!specialCharCheck && caseCheck && infoCheck && lengthCheck && symbolCheck) {
            return true
        } else {
            return false
        }
    }

    // Stores the message and flag, then redraws so the error shows at once.
    fun setError(message: String) {
        inError = true
        errorMessage = message
        refreshState()
    }

    fun setInError(value: Boolean) {
        // Only stores the flag. The display follows at the next refreshState, which setError and
        // reset run, and each of them also overwrites this flag.
        inError = value
    }
}
