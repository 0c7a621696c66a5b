/*
 * Wraps a button and a text view whose clicks both go to one optional back listener, which callers
 * set with setOnBackClickListener.
 */
package com.alnolia.ssa.presentation.views.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.ImageButtonBinding

/**
 * A navigation bar whose buttons both report a click to the back click listener.
 */
class ComponentPaymentNavbar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until set, so clicks before that do nothing.
     */
    private var onBackClickListener: OnClickListener? = null

    private var _binding: ImageButtonBinding? = null

    val binding: ImageButtonBinding
        get() = _binding!!

    init {
        _binding = ImageButtonBinding.inflate(LayoutInflater.from(context), this, true)
        binding.button.setOnClickListener(::dispatchBackClick)
        // The text view gets its own handler, but it behaves the same as the button's.
        binding.text.setOnClickListener(::dispatchBackClickAlternate)
    }

    fun setOnBackClickListener(onBackClickListener: OnClickListener) {
        this.onBackClickListener = onBackClickListener
    }

    private fun dispatchBackClick(
            @Suppress("UNUSED_PARAMETER")
            view: View
    ) {
        // Passes the navbar itself rather than the tapped child, so the listener cannot tell which
        // view was clicked.
        onBackClickListener?.onClick(this)
    }

    private fun dispatchBackClickAlternate(
            @Suppress("UNUSED_PARAMETER")
            view: View
    ) {
        onBackClickListener?.onClick(this)
    }
}
