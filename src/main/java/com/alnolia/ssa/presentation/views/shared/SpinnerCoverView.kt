/*
 * A full-cover overlay shows a message over an animated GIF spinner and fades in and out. It
 * starts transparent and INVISIBLE. show picks a colour scheme and GIF, fades to 0.75 over the
 * short animation time, then sets a final alpha of 1 or 0.75. hide jumps to 0.75, fades to 0 over
 * the long time, then returns the view to its initial hidden state.
 */
package com.alnolia.ssa.presentation.views.shared

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.alnolia.ssa.R
import app.binding.RelativeItemBinding

class SpinnerCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Set true by show and false by hide; nothing in this class reads it.
     */
    var spinning: Boolean = false
    /**
     * Obtained once from animate(); show and hide both set its duration, target alpha and end
     * action anew on each call.
     */
    var animator: ViewPropertyAnimator
    /**
     * Glide requests built once in init and reused on every show; useGreySpin picks which one
     * loads into the logo view.
     */
    private val primarySpinner: RequestBuilder<*>
    private val greySpinner: RequestBuilder<*>
    private var _binding: RelativeItemBinding? = null
    /**
     * Non-null once init has inflated the layout; reading it before that throws.
     */
    val binding: RelativeItemBinding
        get() = _binding!!

    init {
        animator = animate()
        _binding = RelativeItemBinding.inflate(LayoutInflater.from(context), this, true)

        alpha = 0f
        visibility = View.INVISIBLE

        primarySpinner = Glide.with(this)
            .asGif()
            .load(R.drawable.breathing_balls_white)

        greySpinner = Glide.with(this)
            .asGif()
            .load(R.drawable.breathing_balls_grey)

    }

    fun hide(){
        spinning = false

        // Starts the fade from 0.75 whatever the current alpha is, so a default-style overlay at
        // alpha 1 drops to 0.75 first.
        alpha = 0.75f
        animator.apply {
            setDuration(resources.getInteger(android.R.integer.config_longAnimTime).toLong())
            alpha(0f)
            withEndAction {
                hideView(this@SpinnerCoverView)
            }
        }
    }

    fun show(message: String, useGreySpin: Boolean = false) {
        spinning = true

        binding.title.text = message

        // Grey style gives charcoal text on white with the grey GIF and ends at 0.75. The default
        // gives white text on charcoal with the white GIF and ends at 1.
        val finalAlpha = if (useGreySpin) {
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.charcoal))
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white))

            greySpinner.into(binding.viewStoreDetailCheckoutTypeLogo)
            0.75f
        } else {
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.charcoal))

            primarySpinner.into(binding.viewStoreDetailCheckoutTypeLogo)
            1f
        }

        // Resetting to 0 makes every fade-in start from transparent, even if an earlier show or
        // hide had left the view at another alpha.
        alpha = 0f
        visibility = View.VISIBLE
        animator.apply {
            setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
            // Fades to 0.75. For the default style, the end action then raises alpha from 0.75 to
            // 1.
            alpha(0.75f)
            withEndAction {
                applyFinalAlpha(this@SpinnerCoverView, finalAlpha)
            }
        }
    }

    companion object {
        /**
         * The static helpers take the view as a parameter; hideView leaves it in the same state
         * that init sets up.
         */
        private fun hideView(view: SpinnerCoverView) {
            view.apply {
                visibility = View.INVISIBLE
                alpha = 0f
            }
        }

        private fun applyFinalAlpha(view: SpinnerCoverView, alpha: Float){
            view.apply {
                this.alpha = alpha
            }
        }
    }
}
