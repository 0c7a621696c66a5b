/*
 * Builds its own edit text at construction and adds it as the layout's input, then routes text,
 * input type, transformation, focus, text-change and editor-action calls to it. The error methods
 * only recolour the box stroke.
 */
package com.alnolia.ssa.presentation.views.components

import android.content.Context
import android.text.method.TransformationMethod
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.alnolia.ssa.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The text box of a form field: a Material text input whose outline turns red in the error state.
 * Focus listeners, input type and transformation go to the inner edit text.
 */
class ComponentTextInputLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs) {

    private val input = TextInputEditText(getContext())

    init {
        // TextInputLayout takes an EditText passed to addView as its input, which the hint,
        // outline and end icon then work with.
        addView(input)
    }

    var text: String
        get() = input.text?.toString() ?: ""
        set(value) {
            input.setText(value)
        }

    var transformationMethod: TransformationMethod?
        get() = input.transformationMethod
        set(value) {
            input.transformationMethod = value
        }

    fun setInputType(inputType: Int) {
        input.inputType = inputType
    }

    /**
     * The listener goes only to the inner edit text, so the layout itself never gets one.
     */
    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        input.onFocusChangeListener = listener
    }

    fun setTextChangedListener(listener: () -> Unit) {
        // Each call adds another watcher rather than replacing the last, so every registered
        // listener runs.
        input.doAfterTextChanged { listener() }
    }

    fun showErrorState() {
        boxStrokeColor = ContextCompat.getColor(context, R.color.c_error_red)
    }

    fun resetErrorState() {
        boxStrokeColor = ContextCompat.getColor(context, R.color.charcoal)
    }

    /** Runs the delegate when the keyboard sends one of the given IME actions. */
    fun setActions(actions: List<*>, delegate: () -> Unit) {
        // Returns true only for listed actions, e.g. with EditorInfo.IME_ACTION_DONE in actions,
        // Done runs the delegate and is consumed; other actions keep their default handling.
        input.setOnEditorActionListener { _, actionId, _ ->
            (actionId in actions).also { if (it) delegate() }
        }
    }

    fun enablePasswordToggle() {
        endIconMode = END_ICON_PASSWORD_TOGGLE
    }
}
