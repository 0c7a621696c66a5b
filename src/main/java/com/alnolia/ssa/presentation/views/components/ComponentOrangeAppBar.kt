/*
 * Custom LinearLayout app bar that inflates an image layout into itself and passes taps on that
 * image to a back listener the caller supplies.
 */
package com.alnolia.ssa.presentation.views.components

import app.binding.ImageBinding2
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

class ComponentOrangeAppBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: ImageBinding2? = null
    /**
     * Stays null until setOnBackClickListener is called, so taps before then do nothing.
     */
    private var backClickListener: OnClickListener? = null

    init {
        binding = ImageBinding2.inflate(LayoutInflater.from(context), this, true)

        // The app bar itself is reported as the clicked view.
        getBinding().image.setOnClickListener {
            backClickListener?.onClick(this@ComponentOrangeAppBar)
        }
    }

    fun getBinding() = binding!!

    /**
     * Replaces any earlier listener; the image's click handler reads this field on each tap, so
     * setting it at any time takes effect.
     */
    fun setOnBackClickListener(onBackClickListener: OnClickListener) {
        backClickListener = onBackClickListener
    }
}
