package app.layout2

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Each call forwards to the same ConstraintSet created with the adapter, so changes made through
 * one instance build up on that set until it is applied.
 */
internal class ConstraintSetAdapter : ConstraintSetWrapper {
    private val constraintSet = ConstraintSet()

    override fun connect(startId: Int, startSide: Int, endId: Int, endSide: Int, margin: Int) {
        constraintSet.connect(startId, startSide, endId, endSide, margin)
    }

    override fun setVisibility(id: Int, visibility: Int) {
        constraintSet.e(id, visibility)
    }

    override fun setRotation(id: Int, rotation: Float) {
        constraintSet.u(id, rotation)
    }

    override fun applyTo(constraintLayout: ConstraintLayout) {
        constraintSet.g(constraintLayout)
    }

    override fun setGoneMargin(viewId: Int, margin: Int) {
        constraintSet.w(viewId, margin)
    }

    override fun setScale(id: Int, scale: Float) {
        constraintSet.v(id, scale)
    }

    override fun cloneFrom(constraintLayout: ConstraintLayout) {
        constraintSet.c(constraintLayout)
    }
}
