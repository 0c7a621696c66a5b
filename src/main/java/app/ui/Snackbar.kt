/*
 * Wraps one Material Snackbar per instance. Most setters only store values, but setColor tints the
 * bar at once. applyStyle reads the stored style, so setStyle must come before it. show copies the
 * text, icon, duration and swipe rule onto the bar, makes this instance the companion's current
 * one and hides the one shown before.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.R as MaterialR

/**
 * A message bar over the activity's content with an icon, a style (background and text colour), a
 * colour and a duration in milliseconds; one is on screen at a time.
 */
class Snackbar private constructor(private val activity: Activity) {
    @DrawableRes private var icon = 0
    @StyleRes private var style = 0
    @ColorRes private var color = 0
    private var duration = 0L
    private var longDuration = false
    private var message = ""
    private var dismissible = true
    /**
     * Created with empty text and duration 0 on the activity's content view; show overwrites both.
     */
    private val bar = com.google.android.material.snackbar.Snackbar.make(
        activity.findViewById<View>(android.R.id.content), "", 0
    )

    fun setIcon(@DrawableRes icon: Int) { this.icon = icon }

    fun setDuration(duration: Long) { this.duration = duration }

    fun setLongDuration(longDuration: Boolean) { this.longDuration = longDuration }

    fun setMessage(message: String) { this.message = message }

    fun setStyle(@StyleRes style: Int) { this.style = style }

    fun setColor(@ColorRes color: Int) {
        this.color = color
        // A colour of 0 leaves the bar's default tint.
        if (color != 0) bar.view.backgroundTintList = ContextCompat.getColorStateList(activity, color)
    }

    fun setDismissible(dismissible: Boolean) { this.dismissible = dismissible }

    /** Applies the style's background and text colour to the bar. */
    fun applyStyle() {
        if (style == 0) return
        // The indices read below follow this array: 0 is the text colour and 1 is the background.
        val values = activity.obtainStyledAttributes(style, intArrayOf(android.R.attr.textColor, android.R.attr.background))
        values.getDrawable(1)?.let { bar.view.background = it }
        values.getColorStateList(0)?.let { textView().setTextColor(it) }
        // Hands the attribute array back once both values are read.
        values.recycle()
    }

    fun show() {
        textView().text = message
        // Puts the icon at the start side of the text, which is the left in left-to-right layouts.
        if (icon != 0) textView().setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        // In long mode the bar stays until it is dismissed.
        bar.duration = if (longDuration) BaseTransientBottomBar.LENGTH_INDEFINITE else duration.toInt()
        bar.behavior = object : BaseTransientBottomBar.Behavior() {
            // Controls swiping only; a dismiss call still hides a bar that is not dismissible.
            override fun canSwipeDismissView(child: View): Boolean = dismissible
        }
        // Hides whatever was shown last, even from another activity, because current is shared by
        // every instance.
        current?.bar?.dismiss()
        current = this
        bar.show()
    }

    private fun textView(): TextView = bar.view.findViewById(MaterialR.id.snackbar_text)

    companion object {
        private var current: Snackbar? = null

        @JvmStatic
        fun make(activity: Activity): Snackbar = Snackbar(activity)

        @JvmStatic
        fun isShowing(): Boolean = current?.bar?.isShownOrQueued == true

        @JvmStatic
        fun dismiss() {
            current?.bar?.dismiss()
            current = null
        }
    }
}
