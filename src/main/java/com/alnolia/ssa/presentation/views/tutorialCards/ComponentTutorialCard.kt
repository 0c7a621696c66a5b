/*
 * A compound view that inflates a scroll-text layout into itself and fills it with a title, a
 * description and an icon, read from XML attributes at construction or set later through
 * setContent.
 */
package com.alnolia.ssa.presentation.views.tutorialCards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.ScrollTextBinding
import app.res.attrs.StyleableAttrIds
import com.alnolia.ssa.R

class ComponentTutorialCard @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var _binding: ScrollTextBinding? = null
    val binding: ScrollTextBinding
        get() = _binding!!

    init {
        _binding = ScrollTextBinding.inflate(LayoutInflater.from(context), this, true)
        // The indices are positions in tutorialCardAttrs. Missing strings fall back to placeholder
        // text and a missing image falls back to ic_tutorial_card, so a card declared without
        // attributes still renders.
        context.obtainStyledAttributes(attrs, StyleableAttrIds.tutorialCardAttrs, 0, 0).apply {
            setContent(
                    getString(2) ?: "<set title>",
                    getString(0) ?: "<set description>",
                    getResourceId(1, R.drawable.ic_tutorial_card)
            )
            // Releases the TypedArray, which must not be read after this.
            recycle()
        }
    }

    fun setContent(title: String, description: String, image: Int) {
        binding.message.text = title
        binding.title.text = description
        binding.icon.setImageDrawable(ContextCompat.getDrawable(context, image))
    }
}
