/*
 * Wraps a text button and a progress bar, inflated from one layout, in a RelativeLayout configured
 * from XML attributes at construction. Init reads the label, the ButtonKind and the wrapped flag,
 * and the kind setter then picks text colour and background. showLoading and hideLoading swap the
 * button for the bar in place. Clicks, enabled state and listeners on the outer view are passed on
 * to the inner button.
 */
package com.alnolia.ssa.presentation.views.shared

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.binding.ButtonProgressBinding
import app.res.attrs.StyleableAttrIds
import app.resources.ButtonKind
import com.alnolia.ssa.R

class FlatButton
@JvmOverloads
/*
 * A flat button component which can either expand to fill available width
 * or wrapped around the content.
 */
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private var _binding: ButtonProgressBinding? = null
    val binding: ButtonProgressBinding
        get() = _binding!!
    private var wrapped: Boolean = false
    private lateinit var flatButtonType: ButtonKind

    init {
        _binding = ButtonProgressBinding.inflate(LayoutInflater.from(context), this, true)
        binding.progressBar.visibility = View.GONE

        context.obtainStyledAttributes(attrs, StyleableAttrIds.FlatButton, 0, 0).apply {

            // Text and Type attributes
            binding.actionButton.text = getString(2)

            // The integer at index 0 (default 0) is used as an ordinal, so n selects the nth
            // ButtonKind constant and a value out of range throws. Assigning kind runs its setter,
            // which also initialises the lateinit flatButtonType.
            kind = getInt(0, 0).let {
                ButtonKind.values()[it]
            }

            // When true, all three children wrap their content instead of keeping their inflated
            // widths.
            wrapped = getBoolean(3, false)
            if (wrapped) {
                binding.contentLayout.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.progressBar.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.actionButton.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            recycle()
        }
    }

    private fun resolveColor(id: Int) = context.resources.getColor(id)

    fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        // The bar is drawn above the button, which is made INVISIBLE rather than GONE so it still
        // takes its space under the bar.
        binding.progressBar.bringToFront()

        binding.actionButton.visibility = View.INVISIBLE
    }

    fun hideLoading() {
        binding.progressBar.visibility = View.INVISIBLE
        binding.actionButton.visibility = View.VISIBLE
    }

    // Reading this before any assignment would throw, since flatButtonType is lateinit, and init
    // always assigns it. The when covers every ButtonKind constant, so a new constant needs a
    // branch here.
    var kind: ButtonKind
        get() = flatButtonType
        set(value) {
            flatButtonType = value

            var textColor = resolveColor(R.color.flat_button_text)
            val background = when (value) {
                ButtonKind.Orange -> {
                    textColor = resolveColor(R.color.flat_button_text)
                    R.drawable.flat_button_background_secondary
                }
                ButtonKind.Gray -> {
                    textColor = resolveColor(R.color.flat_button_text)
                    R.drawable.flat_button_background_tertiary
                }
                ButtonKind.Bordered -> {
                    textColor = resolveColor(R.color.flat_button_text_primary)
                    R.drawable.flat_button_background_primary
                }
            }

            binding.actionButton.setTextColor(textColor)
            // Gap between the text and any compound drawables, in pixels.
            binding.actionButton.compoundDrawablePadding = 15
            binding.actionButton.setBackgroundResource(background)
        }

    var text: String
        get() = binding.actionButton.text.toString()
        set(value) { binding.actionButton.text = value }

    fun setTextResource(textResId: Int) { binding.actionButton.setText(textResId) }

    fun setWrapped(value: Boolean) {
        wrapped = value
        if (value) {
            binding.contentLayout.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.progressBar.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.actionButton.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            binding.contentLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.progressBar.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.actionButton.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    // Runs the layout's own click handling, then clicks the inner button and returns that button's
    // result.
    override fun performClick(): Boolean {
        super.performClick()
        return binding.actionButton.performClick()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.actionButton.isEnabled = enabled
    }

    // Only the inner button gets the listener, and this layout keeps none of its own.
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.actionButton.setOnClickListener(listener)
    }
}
