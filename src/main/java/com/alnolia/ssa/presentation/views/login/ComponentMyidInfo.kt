/*
 * A LinearLayout that inflates a text button into itself and forwards that button's clicks to one
 * listener set from outside.
 */
package com.alnolia.ssa.presentation.views.login

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.TextButtonBinding

internal class ComponentMyidInfo(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /**
     * Stays null until setOnAppClickListener is called, and clicks made before that are dropped.
     */
    private var clickListener: OnClickListener? = null
    val binding = TextButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.button.setOnClickListener {
            dispatchClick()
        }
    }

    private fun dispatchClick() {
        clickListener?.onClick(this)
    }

    /**
     * Setting a new listener replaces the previous one, because only one is kept.
     */
    fun setOnAppClickListener(onAppClickListener: OnClickListener) {
        clickListener = onAppClickListener
    }
}
