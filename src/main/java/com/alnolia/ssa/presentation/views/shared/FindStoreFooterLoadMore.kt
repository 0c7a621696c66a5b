/*
 * Single-button footer that forwards clicks to the listener set through
 * setOnLoadMoreClickListener, passing the clicked button view.
 */
package com.alnolia.ssa.presentation.views.shared

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.SingleButtonBinding

class FindStoreFooterLoadMore(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var loadMoreClickListener: OnClickListener? = null

    lateinit var binding: SingleButtonBinding
        private set

    init {
        binding = SingleButtonBinding.inflate(LayoutInflater.from(context), this, true)

        // Reads the listener at click time, so it can be set after inflation, and with none set a
        // click does nothing.
        binding.storeDetailTopAction.setOnClickListener {
            loadMoreClickListener?.onClick(it)
        }
    }

    fun setOnLoadMoreClickListener(onLoadMoreClickListener: OnClickListener?) {
        loadMoreClickListener = onLoadMoreClickListener
    }
}
