/*
 * Compound view that inflates the account button layout into itself and sends clicks on its icon
 * to AccountButtonClickListener, which receives this container.
 */
package com.alnolia.ssa.presentation.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.layout.ViewIds
import com.alnolia.ssa.R

class ComponentButtonAccount(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    init {
        // With attachToRoot true the children join this layout, so findViewById below finds the
        // icon.
        LayoutInflater.from(context).inflate(R.layout.component_button_account, this, true)

        val button: ImageView = findViewById(ViewIds.buttonAccountIcon)
        button.setOnClickListener(AccountButtonClickListener(this))
    }
}
