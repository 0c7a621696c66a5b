/*
 * Shows one numbered tip: an image chosen by number beside styled text. Initial values come from
 * XML attributes at construction, and setItem or setText can replace them later. The binding is
 * created first in init, before any setter runs, so getBinding's non-null assertion holds once
 * construction finishes.
 */
package com.alnolia.ssa.presentation.views.topTips

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.alnolia.ssa.R
import com.alnolia.ssa.databinding.ComponentTopTipsItemBinding

class ComponentTopTipsItem
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private var binding: ComponentTopTipsItemBinding? = null

    init {
        binding = ComponentTopTipsItemBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.ComponentTopTipsItem,
                0,
                0,
            )

        // Index 0 is the item number, index 1 the item text
        val number = typedArray.getInt(0, 0)
        // If the attribute is absent, getInt falls back to 0 and getString gives null.
        val text = typedArray.getString(1)

        setText(SpannableString(text))
        setNumber(number)

        // Recycling must come after both attribute reads, since the typed array is not used again.
        typedArray.recycle()
    }

    private fun setNumber(number: Int) {
        // Numbers 1 to 4 each get their own drawable, and anything else, including the default 0,
        // falls to list_item_5; for example, number 7 shows list_item_5 with content description
        // "7".
        val drawable =
            when (number) {
                1 -> R.drawable.list_item_1
                2 -> R.drawable.list_item_2
                3 -> R.drawable.list_item_3
                4 -> R.drawable.list_item_4
                else -> R.drawable.list_item_5
            }
        getBinding().numberImage.setImageDrawable(ResourcesCompat.getDrawable(resources, drawable, null))
        // The image's content description is the number as text.
        getBinding().numberImage.contentDescription = number.toString()
    }

    // Sets the number before the text, but the two setters are independent, so the order does not
    // matter.
    fun setItem(
        number: Int,
        text: SpannableString,
    ) {
        setNumber(number)
        setText(text)
    }

    fun setText(text: SpannableString) {
        getBinding().tipText.text = text
    }

    // Throws if binding is null, which cannot happen after init has run.
    fun getBinding(): ComponentTopTipsItemBinding =
        binding!!
}
