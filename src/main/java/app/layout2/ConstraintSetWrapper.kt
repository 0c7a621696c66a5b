/*
 * The methods follow ConstraintSet's: clone copies a layout's current constraints, the other calls
 * change that copy, and applyTo writes it back, so clone comes first and applyTo last.
 */
package app.layout2

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintSet that views change step by step and then apply to their layout.
 */
interface ConstraintSetWrapper {
    fun clone(constraintLayout: ConstraintLayout)
    fun clear(viewId: Int, anchor: Int)
    fun connect(startId: Int, startSide: Int, endId: Int, endSide: Int, margin: Int)
    fun setVisibility(id: Int, visibility: Int)
    fun setAlpha(viewId: Int, alpha: Float)
    fun setRotation(id: Int, rotation: Float)
    fun setScale(id: Int, scale: Float)
    fun setGoneMargin(viewId: Int, margin: Int)
    fun setBias(viewId: Int, bias: Float)
    fun setHorizontalBias(viewId: Int, bias: Float)
    fun constrainWidth(viewId: Int, width: Int)
    fun applyTo(constraintLayout: ConstraintLayout)
}
