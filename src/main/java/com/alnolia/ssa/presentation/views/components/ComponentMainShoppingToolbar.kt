/*
 * Toolbar that inflates its layout, finds the settings and account button components and gives
 * each a toolbar click listener built with this toolbar. Host code stores the real handlers
 * through the setters, and the companion getters return them, or null before a setter has run.
 */
package com.alnolia.ssa.presentation.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.layout.ViewIds
import com.alnolia.ssa.R

class ComponentMainShoppingToolbar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    private var accountClickListener: OnClickListener? = null
    private var settingsClickListener: OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.component_main_shopping_toolbar, this, true)


        val settingsButton: ComponentButtonSettings = findViewById(ViewIds.buttonSettings)
        // The listener goes on the whole settings component, not on its inner icon, which keeps
        // the listener set by ComponentButtonSettings.
        settingsButton.setOnClickListener(ToolbarSettingsClickListener(this))

        val accountButton: ComponentButtonAccount = findViewById(ViewIds.buttonAccount)
        accountButton.setOnClickListener(ToolbarAccountClickListener(this))
    }

    fun setAccountClickListener(onAccountClickListener: OnClickListener) {
        this.accountClickListener = onAccountClickListener
    }

    fun setOnSettingsClickListener(onSettingsClickListener: OnClickListener) {
        this.settingsClickListener = onSettingsClickListener
    }

    /**
     * The getters take the toolbar as an argument and read its private fields.
     */
    companion object {
        fun getAccountClickListener(toolbar: ComponentMainShoppingToolbar): OnClickListener? {
            return toolbar.accountClickListener
        }
        fun getSettingsClickListener(toolbar: ComponentMainShoppingToolbar): OnClickListener? {
            return toolbar.settingsClickListener
        }
    }
}
