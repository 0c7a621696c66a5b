/*
 * A popup is built through its Builder, then showAbove or showBelow places it against an anchor
 * view. Showing hooks the anchor's detach and, when the duration is positive, posts an
 * auto-dismiss to the main thread; the window's dismiss listener undoes both before calling the
 * caller's listener. Closing by dismiss, by the timer or by the anchor leaving its window all ends
 * in that one listener.
 */
package com.alnolia.ssa.presentation.views.basket

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Where a popup sits against its anchor view.
 */
enum class PopupAnchor { TOP, BOTTOM }

/**
 * How a popup enters and leaves.
 */
enum class PopupAnimation { NONE, FADE }

/**
 * A popup window of the basket screen ("item added" / "item removed"): a layout shown above or below
 * an anchor view, as wide as a ratio of the screen, that dismisses itself after its dismiss duration.
 */
class Popup private constructor(private val builder: Builder) {

    private val window: PopupWindow
    /**
     * Bound to the main looper so the delayed dismiss runs on the UI thread whichever thread built
     * the popup.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var onDismiss: (() -> Unit)? = null
    private var onPopupClick: (() -> Unit)? = null
    /**
     * Set on each show to unhook that show's anchor listener, and run from the dismiss listener.
     */
    private var anchorListener: (() -> Unit)? = null

    init {
        val context = builder.context
        val content = LayoutInflater.from(context).inflate(builder.layoutRes, null, false)
        val screenWidth = context.resources.displayMetrics.widthPixels
        // Width is screen width times widthRatio, truncated; e.g. 1080 px at 0.9 gives 972 px.
        // Height wraps the content.
        window = PopupWindow(content, (screenWidth * builder.widthRatio).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Zero means no background resource was set, so the window keeps its default.
        if (builder.backgroundRes != 0) {
            window.setBackgroundDrawable(context.getDrawable(builder.backgroundRes))
        }
        if (builder.animation == PopupAnimation.FADE) {
            window.animationStyle = android.R.style.Animation_Toast
        }
        content.setOnClickListener { onPopupClick?.invoke() }
        // Pending callbacks are cleared first so a timer cannot fire after the window is gone,
        // then the anchor listener is removed, then the caller's listener runs.
        window.setOnDismissListener {
            handler.removeCallbacksAndMessages(null)
            anchorListener?.invoke()
            onDismiss?.invoke()
        }
    }

    fun setOnDismissListener(listener: () -> Unit) {
        onDismiss = listener
    }

    fun setOnPopupClickListener(listener: () -> Unit) {
        onPopupClick = listener
    }

    /**
     * Shows the popup above the anchor, its bottom the margin above the anchor's top.
     */
    fun showAbove(anchor: View) {
        // The content is not laid out before the first show, so it is measured here to learn its
        // height.
        window.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val height = window.contentView.measuredHeight
        // showAsDropDown puts the popup under the anchor, so this offset moves it up by the anchor
        // height, its own height and the margin; e.g. anchor 120, popup 200, margin 16 gives -336.
        show(anchor, -(anchor.height + height + builder.margin))
    }

    /**
     * Shows the popup below the anchor, the margin under its bottom.
     */
    fun showBelow(anchor: View) {
        show(anchor, builder.margin)
    }

    private fun show(anchor: View, yOffset: Int) {
        // Int.MIN_VALUE as the left margin centres the popup on the anchor.
        val xOffset = if (builder.marginLeft == Int.MIN_VALUE) {
            (anchor.width - window.width) / 2
        } else {
            builder.marginLeft - builder.marginRight
        }
        window.showAsDropDown(anchor, xOffset, yOffset, Gravity.START)
        // A screen that goes while its popup shows takes the popup with it, without its dismiss work.
        val onAnchorGone = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit
            override fun onViewDetachedFromWindow(v: View) {
                // Clearing onDismiss first means the caller's listener does not run when the
                // anchor leaves.
                onDismiss = null
                dismiss()
            }
        }
        anchor.addOnAttachStateChangeListener(onAnchorGone)
        anchorListener = { anchor.removeOnAttachStateChangeListener(onAnchorGone) }
        // A zero or negative duration posts nothing, so the popup stays until dismiss is called or
        // the anchor detaches.
        if (builder.dismissDuration > 0) {
            handler.postDelayed({ dismiss() }, builder.dismissDuration)
        }
    }

    fun isShowing(): Boolean = window.isShowing

    fun dismiss() {
        // The check makes repeat calls do nothing, as the timer, the anchor and the caller may
        // each call it.
        if (window.isShowing) window.dismiss()
    }

    class Builder(val context: Context) {
        internal var layoutRes: Int = 0
        internal var widthRatio: Float = 1f
        internal var marginLeft: Int = 0
        internal var marginRight: Int = 0
        internal var margin: Int = 0
        internal var anchor: PopupAnchor = PopupAnchor.BOTTOM
        internal var cornerRadius: Float = 0f
        internal var backgroundRes: Int = 0
        internal var animation: PopupAnimation = PopupAnimation.NONE
        private var duration: Long = DEFAULT_DISMISS_DURATION

        /**
         * How long the popup stays before it dismisses itself, in milliseconds.
         */
        val dismissDuration: Long
            get() = duration

        fun setView(layoutRes: Int) = apply { this.layoutRes = layoutRes }
        fun setWidthRatio(ratio: Float) = apply { widthRatio = ratio }
        fun setMarginLeft(value: Int) = apply { marginLeft = value }
        fun setMarginRight(value: Int) = apply { marginRight = value }
        fun setMargin(value: Int) = apply { margin = value }
        fun setAnchor(value: PopupAnchor) = apply { anchor = value }
        fun setCornerRadius(value: Float) = apply { cornerRadius = value }
        fun setBackgroundDrawableResource(resId: Int) = apply { backgroundRes = resId }
        fun setAnimate(value: PopupAnimation) = apply { animation = value }
        fun setDismissDuration(value: Long) = apply { duration = value }
        fun build(): Popup = Popup(this)
    }

    companion object {
        /**
         * Three seconds, used when setDismissDuration is never called.
         */
        const val DEFAULT_DISMISS_DURATION = 3000L
    }
}
