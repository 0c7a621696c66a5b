/*
 * A LinearLayout that inflates component_top_tips into itself when built, whether from XML or
 * code.
 */
package com.alnolia.ssa.presentation.views.topTips

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.alnolia.ssa.R

class ComponentTopTips
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        // Passing true attaches the inflated views directly as children of this layout.
        LayoutInflater.from(context).inflate(R.layout.component_top_tips, this, true)
    }
}
