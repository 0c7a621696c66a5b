/*
 * Custom LinearLayout app bar that inflates an icon-and-label layout, takes its first label from a
 * styled XML attribute, and passes icon taps to a back listener the caller supplies. The title can
 * later be replaced or read back through the same label.
 */
package com.alnolia.ssa.presentation.views.components

import app.binding.IconTextCardBinding
import app.res.attrs.StyleableAttrIds
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

class ComponentSecondaryAppBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: IconTextCardBinding? = null
    private var backClickListener: OnClickListener? = null

    init {
        binding = IconTextCardBinding.inflate(LayoutInflater.from(context), this, true)
        // Index 0 is the first attribute in the styleable array; if the XML leaves it out,
        // getString yields null for the label.
        getBinding().label.text = context.obtainStyledAttributes(attrs, StyleableAttrIds.secondaryAppBarAttrs, 0, 0)
            .run {
                // apply hands back the string while recycling the TypedArray, which has to happen
                // once the value has been read.
                getString(0).apply { recycle() }
            }

        // The app bar itself is reported as the clicked view.
        getBinding().icon.setOnClickListener {
            backClickListener?.onClick(this@ComponentSecondaryAppBar)
        }
    }

    fun getBinding() = binding!!

    fun setOnBackClickListener(onBackClickListener: OnClickListener) {
        backClickListener = onBackClickListener
    }

    fun setBarTitle(title: String) {
        getBinding().label.text = title
    }

    /**
     * Returns the label's current text, whether it came from the XML attribute or from
     * setBarTitle.
     */
    fun getBarTitle(): String {
        return getBinding().label.text.toString()
    }
}
