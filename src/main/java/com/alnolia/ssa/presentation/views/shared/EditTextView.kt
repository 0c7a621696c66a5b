/*
 * Wraps an ErrorInputBinding into a labelled input with an error view, forwarding text and focus
 * changes to optional callbacks. Error display follows inError and errorMessage. setError and
 * clearError update these and redraw, while setInError only sets the flag until the next refresh.
 * Input type, password mode, dropdown actions and keyboard display pass straight through to the
 * inner input.
 */
package com.alnolia.ssa.presentation.views.shared

import android.content.Context
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import app.binding.ErrorInputBinding

class EditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var errorMessage: String = ""
    /**
     * Records whether the field was in error at the moment it last gained focus.
     */
    private var errorOnFocus: Boolean = false
    private var inError = false
    private var textChangedCallback: (() -> Unit)? = null
    private var focusChangeCallback: ((EditTextView, Boolean) -> Unit)? = null
    lateinit var binding: ErrorInputBinding
        private set

    init {
        binding = ErrorInputBinding.inflate(LayoutInflater.from(context), this ,true)
        // The view starts with empty text and no visible error.
        binding.inputLayout.text = ""
        clearError()
        binding.inputLayout.setTextChangedListener {
            invokeTextChanged()
        }
        binding.inputLayout.setOnFocusChangeListener { _, hasFocus ->
            notifyFocusChanged(hasFocus)
            if (hasFocus) {
                errorOnFocus = inError
            }
        }
    }

    private fun notifyFocusChanged(hasFocus: Boolean) {
        focusChangeCallback?.invoke(this, hasFocus)
    }

    /**
     * Always resets first and then re-shows with the current message, so a new message replaces
     * the old one.
     */
    private fun refreshErrorState() {
        binding.inputLayout.resetErrorState()
        binding.errorView.hideError()
        if(inError) {
            binding.inputLayout.showErrorState()
            binding.errorView.showError(errorMessage)
        }
    }

    fun clearError() {
        inError = false
        refreshErrorState()
    }

    fun disableInput() {
        // Input type TYPE_NULL stops typed input into the inner field.
        binding.inputLayout.setInputType(InputType.TYPE_NULL)
    }

    fun isInputFocused(): Boolean {
        return binding.inputLayout.hasFocus()
    }

    var label : String
        get() = binding.labelText.text.toString()
        set(value) {
            binding.labelText.text = value
        }

    var text: String
        get() = binding.inputLayout.text
        set(value) {
            binding.inputLayout.text = value
        }


    /**
     * Only one focus callback is held, and each call replaces the previous one.
     */
    fun setFocusChangeCallback(delegate: (EditTextView, Boolean) -> Unit) {
        focusChangeCallback = delegate
    }

    fun setDropdownActions(actions: List<*>, delegate: () -> Unit) {
        binding.inputLayout.setActions(actions, delegate)
    }

    fun invokeTextChanged() {
        textChangedCallback?.invoke()
    }

    /**
     * Only one text callback is held, and each call replaces the previous one.
     */
    fun setTextChangedCallback(delegate: () -> Unit) {
        this.textChangedCallback = delegate
    }

    fun showKeyboard() {
        binding.inputLayout.requestFocus()
        // If the service is not an InputMethodManager, as? yields null and no keyboard is
        // requested.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(binding.inputLayout, InputMethodManager.SHOW_IMPLICIT)
    }

    fun setInputTypeAndTransform(inputType: Int, transformation: TransformationMethod? = null) {
        binding.inputLayout.setInputType(inputType)
        // A null transformation leaves the current one in place.
        transformation?.let { method ->
            binding.inputLayout.transformationMethod = method
        }
    }

    fun setPasswordMode() {
        // Passes the text class with the password variation; the transformation hides
        // the characters either way.
        binding.inputLayout.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        binding.inputLayout.transformationMethod = PasswordTransformationMethod()
        binding.inputLayout.enablePasswordToggle()
    }

    fun setError(message: String) {
        // The message is stored before the refresh so the new text is shown.
        inError = true
        errorMessage = message
        refreshErrorState()
    }

    /**
     * Does not redraw, so the change is only visible after setError, clearError or another
     * refresh.
     */
    fun setInError(value: Boolean) {
        inError = value
    }




}
