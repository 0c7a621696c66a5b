/*
 * Wraps one ConstraintSet and forwards each call to it, so callers edit constraints through
 * ConstraintSetWrapper instead of the framework class. The usual order is to clone a layout to
 * copy its current constraints, then connect, clear, size or style views by id, and finally call
 * applyTo to push the edited set onto a layout.
 */
package app.layout2

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

internal class ConstraintSetAdapter : ConstraintSetWrapper {
    private val constraintSet = ConstraintSet()

    override fun connect(startId: Int, startSide: Int, endId: Int, endSide: Int, margin: Int) {
        constraintSet.connect(startId, startSide, endId, endSide, margin)
    }

    override fun setVisibility(id: Int, visibility: Int) {
        constraintSet.setVisibility(id, visibility)
    }

    override fun setRotation(id: Int, rotation: Float) {
        constraintSet.setRotation(id, rotation)
    }

    override fun applyTo(constraintLayout: ConstraintLayout) {
        constraintSet.applyTo(constraintLayout)
    }

    override fun setGoneMargin(viewId: Int, margin: Int) {
        // The gone margin is always set on the bottom side, whatever the view.
        constraintSet.setGoneMargin(viewId, ConstraintSet.BOTTOM, margin)
    }

    override fun setBias(viewId: Int, bias: Float) {
        // Plain setBias sets the vertical bias; horizontal bias has its own method.
        constraintSet.setVerticalBias(viewId, bias)
    }

    override fun setHorizontalBias(viewId: Int, bias: Float) {
        constraintSet.setHorizontalBias(viewId, bias)
    }

    override fun constrainWidth(viewId: Int, width: Int) {
        constraintSet.constrainWidth(viewId, width)
    }

    override fun setScale(id: Int, scale: Float) {
        // One value sets both axes, so the view always scales evenly.
        constraintSet.setScaleX(id, scale)
        constraintSet.setScaleY(id, scale)
    }

    override fun clone(constraintLayout: ConstraintLayout) {
        constraintSet.clone(constraintLayout)
    }

    override fun clear(viewId: Int, anchor: Int) {
        constraintSet.clear(viewId, anchor)
    }

    override fun setAlpha(viewId: Int, alpha: Float) {
        constraintSet.setAlpha(viewId, alpha)
    }
}
