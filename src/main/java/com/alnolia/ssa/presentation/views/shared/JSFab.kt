/*
 * Floating action button that shows one of two icons, chosen by viewState, and hides or shows
 * itself with loaded animations. Icons and animations come through replaceable loader objects, and
 * setting a click listener also sets whether the button is enabled.
 */
package com.alnolia.ssa.presentation.views.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.resources.AnimationLoader
import app.resources.DrawableLoader
import app.util.setOnAnimationEnd
import com.alnolia.ssa.R

class JSFab
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FloatingActionButton(
    context,
    attrs,
    defStyleAttr
) {

    enum class ViewState {
        Barcode,
        Close
    }

    // The default is stored without running the setter, so no icon is set until viewState is first
    // assigned.
    var viewState = ViewState.Barcode
        set(value) {
            field = value
            when (value) {
                ViewState.Barcode -> setDrawable(R.drawable.ic_fab_barcode)
                ViewState.Close -> setDrawable(R.drawable.ic_fab_close)
            }
        }

    var animationProvider = AnimationLoader()
    var drawableProvider = DrawableLoader()

    fun animateHide() {
        if (visibility != View.INVISIBLE) {
            // Skipped when already INVISIBLE. Visibility changes only when the animation ends, so
            // the button stays visible while it plays.
            animationProvider.loadAnimation(context, R.anim.fab_hide)!!.also {
                it.setOnAnimationEnd { visibility = View.INVISIBLE }
                startAnimation(it)
            }
        }
    }

    private fun setDrawable(drawableResId: Int) {
        setImageDrawable(drawableProvider.loadDrawable(context, drawableResId))
    }

    fun animateShow() {
        // Also runs while visible if an animation is attached, such as a hide still playing, so
        // the show animation replaces it.
        if (visibility != View.VISIBLE || animation != null) {
            visibility = View.VISIBLE
            animationProvider.loadAnimation(context, R.anim.fab_show).also {
                startAnimation(it)
            }
        }
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // A null listener disables the button.
        isEnabled = listener != null
        super.setOnClickListener(listener)
    }
}
