/*
 * A password field built on EditTextView that masks input, toggles masking through an eye icon at
 * the right edge, and swaps the underline background by focus and length. Text and size changes
 * refresh the underline through getUnderlineDrawable, which reads hasValidLength and focusGained.
 * The touch listener calls back into togglePasswordVisibility, which switches the input type and
 * keeps passwordVisible in step.
 */
package com.alnolia.ssa.presentation.views.shared

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.alnolia.ssa.R

class PasswordView @JvmOverloads constructor(
    context: Context,
    attrs:   AttributeSet?  = null,
    defStyle: Int           = 0
) : EditTextView(context, attrs, defStyle) {

    // ─── State ────────────────────────────────────────────────────────────────
    private var passwordVisible = false
    /**
     * Set on first focus and never cleared, so an untouched field keeps the neutral underline
     * instead of an error.
     */
    private var focusGained     = false

    init {
        applyPasswordInputType()
    }

    // ─── EditTextView contract ─────────────────────────────────────────────────

    override fun onTextChanged() {
        // The underline is refreshed before the change goes on to any outside delegate.
        updateUnderline()
        onTextChangedDelegate?.invoke()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        updateUnderline()

        onFocusDelegate = { _, hasFocus ->
            if (hasFocus && !focusGained) focusGained = true
        }

        val editText = findViewById<EditText>(R.id.mainEditText)

        // Eye icon on the right side to toggle password visibility.
        val eye = ContextCompat.getDrawable(context, R.drawable.password_show)
        editText?.setCompoundDrawablesWithIntrinsicBounds(null, null, eye, null)
        editText.setOnTouchListener(TouchToggleListener(editText, this))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // setupViews reruns on every resize, reassigning the icon, focus delegate and touch
        // listener.
        setupViews()
    }

    // ─── Public API ───────────────────────────────────────────────────────────

    fun hasValidLength(): Boolean =
        findViewById<EditText>(R.id.mainEditText)?.text?.length ?: 0 > 7

    // ─── Private ──────────────────────────────────────────────────────────────

    private fun getUnderlineDrawable(isValidPassword: Boolean): Drawable? = when {
        // Before the first focus the neutral underline shows whatever the length.
        !focusGained ->
            ContextCompat.getDrawable(context, R.drawable.password_underline_unfocused_empty)
        // Once focus has been gained, a redraw while unfocused shows the error underline for a
        // short password and the neutral one for a valid password.
        !findViewById<EditText>(R.id.mainEditText).hasFocus() -> when {
            isValidPassword ->
                ContextCompat.getDrawable(context, R.drawable.password_underline_unfocused_empty)
            else ->
                ContextCompat.getDrawable(context, R.drawable.edit_underline_error)
        }
        else -> when {
            isValidPassword ->
                ContextCompat.getDrawable(context, R.drawable.password_underline_valid)
            else ->
                ContextCompat.getDrawable(context, R.drawable.password_underline_invalid)
        }
    }

    private fun updateUnderline() {
        // hasValidLength computes (length ?: 0) > 7, so seven characters fail and eight pass, and
        // a missing EditText counts as zero.
        val drawable = getUnderlineDrawable(hasValidLength())
        findViewById<EditText>(R.id.mainEditText)?.let {
            it.background = drawable
            it.forceLayout()
            it.refreshDrawableState()
        }
    }

    private fun togglePasswordVisibility() {
        val editText = findViewById<EditText>(R.id.mainEditText)
        // The selection is read before the input type changes so it can be put back afterwards.
        val start    = editText.selectionStart
        val end      = editText.selectionEnd

        if (passwordVisible) applyPasswordInputType()
        else applyInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)

        // The flag is flipped after applying, so it names the state now shown.
        passwordVisible = !passwordVisible

        // Restore the selection after the input type change.
        findViewById<EditText>(R.id.mainEditText)
            .setSelection(start, end)
    }

    // ─── Touch listener for the eye icon ──────────────────────────────────────

    private class TouchToggleListener(
        private val editText:     EditText,
        private val passwordView: PasswordView
    ) : View.OnTouchListener {

        @SuppressLint("ClickableViewAccessibility")

        override fun onTouch(v: View, event: MotionEvent): Boolean {

            if (event.action == MotionEvent.ACTION_UP) {
                // Index 2 is the right compound drawable, the eye set in setupViews.
                val iconWidth = editText.compoundDrawables[2].bounds.width()
                // A lift within the icon's width of the right edge toggles, e.g. width 600, icon
                // 48, x 570 gives 30 < 48.
                if (editText.width - event.x < iconWidth) {
                    // The EditText then receives a cancel instead of an up for this tap.
                    event.action = MotionEvent.ACTION_CANCEL
                    passwordView.togglePasswordVisibility()
                }
            }
            // Returning false lets the EditText handle every touch itself.
            return false
        }
    }
}
