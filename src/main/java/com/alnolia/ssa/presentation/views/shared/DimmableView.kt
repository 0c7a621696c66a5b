/*
 * A black overlay that fades to 0.6 alpha when dimmed and back to transparent when undimmed,
 * clickable only while dimmed.
 */
package com.alnolia.ssa.presentation.views.shared

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class DimmableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    private var _dimmed: Boolean = false

    init {
        setBackgroundColor(0xFF000000.toInt())
        alpha = 0.0f
    }

    private fun animateAlpha(to: Float) {
        animate()
            .alpha(to)
            .setDuration(DIM_ANIMATION_DURATION_MS)
            .start()
    }

    fun dim() {
        // Animates only when the state actually changes, but clickability is set on every call.
        if(!_dimmed) {
            animateAlpha(DIM_DIM)
        }
        _dimmed = true
        isClickable = true
    }

    fun undim() {
        if(_dimmed) {
            animateAlpha(DIM_UNDIM)
        }
        _dimmed = false
        isClickable = false
    }

    /**
     * Changes only the flag, with no animation or clickability change, so a later dim or undim may
     * skip its animation.
     */
    fun setDimmed(dimmed: Boolean) {
        _dimmed = dimmed
    }

    companion object {
        private const val DIM_ANIMATION_DURATION_MS = 400L
        private const val DIM_DIM = 0.6f
        private const val DIM_UNDIM = 0.0f
    }
}
