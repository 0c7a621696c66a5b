/*
 * Toolbar row of an icon and a title label, configured from XML attributes at construction. Icon
 * taps go to a listener that can be set or replaced at any time, and that listener receives the
 * toolbar itself rather than the icon.
 */
package com.alnolia.ssa.presentation.views.shared

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding.IconTextBinding
import app.res.attrs.StyleableAttrIds
import com.alnolia.ssa.R

class PageToolbarView
constructor(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private var _binding: IconTextBinding? = null
    val binding: IconTextBinding
        get() = _binding!!
    private var iconClickListener: OnClickListener? = null

    // The getter never returns null, and assigning null leaves the label empty.
    var title: String?
        get() = binding.labelText.text.toString()
        set(value) { binding.labelText.text = value }

    // The initial 0 is stored without running the setter. Init then assigns the attribute value,
    // which defaults to R.drawable.ic_toolbar_back.
    var iconSrc: Int = 0
        set(value) {
            field = value
            binding.iconImage.setImageResource(value)
        }

    var iconEnabled: Boolean
        get() = binding.iconImage.isEnabled
        set(value) {
            binding.iconImage.isEnabled = value
        }

    init {
        _binding = IconTextBinding.inflate(LayoutInflater.from(context), this, true)

        context.obtainStyledAttributes(attrs, StyleableAttrIds.PageToolbarView, 0, 0).apply {

            // Label attribute
            title = getString(2)

            // IconSrc attribute
            iconSrc = getResourceId(1, R.drawable.ic_toolbar_back)

            iconEnabled = getBoolean(0, true)

            recycle()
        }

        // Forward icon clicks to the registered listener
        binding.iconImage.setOnClickListener {
            // The listener is looked up on each tap, so one set later takes effect at once, and
            // with none set the tap is ignored.
            iconClickListener?.onClick(this)
        }
    }

    fun setOnIconClickListener(clickListener: OnClickListener?) {
        iconClickListener = clickListener
    }
}
