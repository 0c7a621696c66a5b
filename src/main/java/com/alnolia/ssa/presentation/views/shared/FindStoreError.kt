/*
 * Two-button error panel in which the second button runs the retry listener and the first runs the
 * contact-us listener. Each listener receives this panel rather than the button. Listeners are
 * read at click time, so they can be set, replaced or cleared to null after inflation, and a null
 * listener makes the button do nothing.
 */
package com.alnolia.ssa.presentation.views.shared

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding.FlatButtonPairBinding2

class FindStoreError(context: Context, attrs : AttributeSet?) : RelativeLayout(context, attrs) {
    private var retryClickListener: OnClickListener? = null
    private var contactUsClickListener: OnClickListener? = null

    lateinit var binding: FlatButtonPairBinding2
        private set

    init {
        binding = FlatButtonPairBinding2.inflate(LayoutInflater.from(context), this, true)

        binding.secondButton.setOnClickListener {
            retryClickListener?.onClick(this)
        }

        binding.firstButton.setOnClickListener {
            contactUsClickListener?.onClick(this)
        }
    }

    fun setOnClickListenerOnContactUs(clickListener: OnClickListener?) {
        contactUsClickListener = clickListener
    }

    fun setOnClickListenerOnRetry(clickListener: OnClickListener?) {
        retryClickListener = clickListener
    }


}
