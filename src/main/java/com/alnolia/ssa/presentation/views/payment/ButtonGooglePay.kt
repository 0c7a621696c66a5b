/*
 * Inflates a pay button layout and keeps its background in step with its enabled state.
 */
package com.alnolia.ssa.presentation.views.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.alnolia.ssa.R

class ButtonGooglePay constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.button_google_pay, this, true)
        updateBackground()
    }

    fun setButtonEnabled(enabled: Boolean) {
        isEnabled = enabled
        updateBackground()
    }

    private fun updateBackground() {
        // Called from init and setButtonEnabled, so the background is black when enabled and grey
        // otherwise.
        val drawable = resources.getDrawable(if (isEnabled) R.drawable.round_corners_black else R.drawable.round_corners_grey_schloss)
        background = drawable
    }
}
