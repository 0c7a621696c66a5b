/*
 * A horizontal app bar that inflates its own layout into itself and exposes two optional click
 * callbacks, one for each button. Listeners can be set at any time after construction, because
 * each button's click handler reads the field when the click happens.
 */
package com.alnolia.ssa.presentation.views.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.ComponentMainAppBarBinding

class ComponentMainAppBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    val binding = ComponentMainAppBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Each callback receives this app bar as its view, not the button that was tapped. A click
        // before a setter has been called does nothing.
        binding.button.setOnClickListener { accountClickListener?.onClick(this) }
        binding.secondButton.setOnClickListener { settingsClickListener?.onClick(this) }
    }

    private var accountClickListener: View.OnClickListener? = null
    private var settingsClickListener: View.OnClickListener? = null

    fun setOnAccountClickListener(onAccountClickListener: View.OnClickListener) {
        this.accountClickListener = onAccountClickListener
    }

    fun setOnSettingsClickListener(onSettingsClickListener: View.OnClickListener) {
        this.settingsClickListener = onSettingsClickListener
    }

}
