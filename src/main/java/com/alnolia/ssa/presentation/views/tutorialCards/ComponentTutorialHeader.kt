/*
 * A header for the tutorial pager, holding a back image button and a skip button, each with its
 * own visibility flag and click listener. The click handlers are attached once in init and forward
 * to whichever listener was last set, passing along the button that was clicked.
 */
package com.alnolia.ssa.presentation.views.tutorialCards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import app.binding.ImageButtonPairBinding

class ComponentTutorialHeader @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var _binding: ImageButtonPairBinding? = null
    val binding: ImageButtonPairBinding
        get() = _binding!!

    /**
     * Hiding uses INVISIBLE rather than GONE, so the remaining button keeps its position in the
     * LinearLayout.
     */
    var backButtonVisible: Boolean
        get() = binding.imageButton.visibility == VISIBLE
        set(value) {
            binding.imageButton.visibility = if (value) VISIBLE else INVISIBLE
        }
    internal val backButton: ImageButton
        get() = binding.imageButton

    var skipButtonVisible: Boolean
        get() = binding.button.visibility == VISIBLE
        set(value) {
            binding.button.visibility = if (value) VISIBLE else INVISIBLE
        }

    internal val skipButton: Button
        get() = binding.button

    /**
     * Both stay null until their setters are called; each setter replaces the previous listener
     * rather than adding another one.
     */
    private var backClickListener: OnClickListener? = null
    private var skipClickListener: OnClickListener? = null

    init {
        _binding = ImageButtonPairBinding.inflate(LayoutInflater.from(context), this, true)
        // With no listener set, a click does nothing.
        binding.imageButton.setOnClickListener { _: View? -> if (backClickListener != null) backClickListener!!.onClick(binding.imageButton) }
        binding.button.setOnClickListener { v: View? -> if (skipClickListener != null) skipClickListener!!.onClick(binding.button) }
    }

    fun setOnBackClickListener(onBackClickListener: OnClickListener) {
        this.backClickListener = onBackClickListener
    }

    fun setOnSkipClickListener(onSkipClickListener: OnClickListener) {
        this.skipClickListener = onSkipClickListener
    }
}
