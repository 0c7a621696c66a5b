/*
 * View helpers: an on-screen overlap test, margin updates that keep the sides not passed, and a
 * visibility toggle.
 */
package app.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * Checks if two views overlap on screen, with an optional offset applied to the other view
 */
fun View.overlapsOnScreen(other: View, xOffset: Int = 0, yOffset: Int = 0): Boolean {
    val firstView = IntArray(2)
    getLocationOnScreen(firstView)

    val secondView = IntArray(2)
    other.getLocationOnScreen(secondView)

    // offsets
    secondView[0] += xOffset
    secondView[1] += yOffset

    // The comparison is strict, so views that only share an edge do not count as overlapping: a
    // view at x 0 and 100 wide does not overlap one at x 100.
    return Rect(firstView[0], firstView[1], firstView[0] + width, firstView[1] + this.height).intersect(
        Rect(secondView[0], secondView[1], secondView[0] + other.width, secondView[1] + other.height),
    )
}

/**
 * Each default is the current margin. Views without MarginLayoutParams are left unchanged.
 */
fun View.setViewMargins(
    leftMargin: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    topMargin: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    rightMargin: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    bottomMargin: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
        // Reassigning layoutParams requests a new layout so the margins take effect.
        layoutParams = it
    }
}

fun View.setViewVisible(isVisible: Boolean) {
    // GONE also frees the view's space in the layout.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
