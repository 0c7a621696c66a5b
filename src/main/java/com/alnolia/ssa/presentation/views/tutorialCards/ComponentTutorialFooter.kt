/*
 * A footer for the tutorial pager that shows either a page indicator or a scan button in the same
 * spot. setViewPager binds the indicator to a ViewPager2, and the indicator's observer is exposed
 * for the pager's adapter to register.
 */
package com.alnolia.ssa.presentation.views.tutorialCards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.IndicatorButtonBinding

class ComponentTutorialFooter @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var _binding: IndicatorButtonBinding? = null
    val binding: IndicatorButtonBinding
        get() = _binding!!
    /**
     * True shows the button and hides the indicator, and false does the reverse. INVISIBLE keeps
     * both views laid out, so the footer's size does not change. The getter reads only the button.
     */
    var scanButtonVisible: Boolean
        get() = binding.button.visibility == VISIBLE
        set(value) {
            binding.indicator.visibility = if (value) INVISIBLE else VISIBLE
            binding.button.visibility = if (value) VISIBLE else INVISIBLE
        }

    internal val scanButton: Button
        get() = binding.button

    val adapterDataObserver: RecyclerView.AdapterDataObserver
        get() = binding.indicator.adapterDataObserver

    private var scanClickListener: OnClickListener? = null

    init {
        _binding = IndicatorButtonBinding.inflate(LayoutInflater.from(context), this, true)
        // This handler is wired once here and delegates to scanClickListener, so the target can be
        // replaced later. Clicks are ignored while no listener is set.
        binding.button.setOnClickListener { v: View? ->
            if (scanClickListener != null) {
                scanClickListener!!.onClick(binding.button)
            }
        }
    }

    fun setOnScanClickListener(onScanClickListener: OnClickListener) {
        this.scanClickListener = onScanClickListener
    }

    fun setViewPager(viewPager: ViewPager2) {
        binding.indicator.setViewPager(viewPager)
    }
}
