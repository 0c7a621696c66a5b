/*
 * Wraps an inflated button in a RelativeLayout and sets its label from the first XML attribute.
 * Clicks and listeners on the outer view are passed on to the inner button, so the whole view
 * behaves as that button.
 */
package com.alnolia.ssa.presentation.views.shared

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding.ButtonBinding
import app.res.attrs.StyleableAttrIds

class FlatWhiteButton
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private var _binding: ButtonBinding? = null
    val binding: ButtonBinding
        get() = _binding!!

    init {
        _binding = ButtonBinding.inflate(LayoutInflater.from(context), this, true)

        context.obtainStyledAttributes(attrs, StyleableAttrIds.FlatWhiteButton, 0, 0).apply {

            // Text attribute
            binding.button.text = getString(0)

            recycle()
        }
    }

    // Runs the layout's own click handling, then returns the result of clicking the inner button.
    override fun performClick(): Boolean {
        super.performClick()
        return binding.button.performClick()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        binding.button.setOnClickListener(listener)
    }
}
