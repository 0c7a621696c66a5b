/*
 * Measures a child-less layout at the smallest size its constraints allow.
 */
package app.focus

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal object ImageMeasurePolicy : MeasurePolicy {

    // Takes the minimum size allowed by the constraints and places nothing.
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // The measurables are ignored. Constraints of minWidth 48 and minHeight 48 give a 48×48
        // node, and zero minimums give 0×0.
        val width = constraints.minWidth
        val height = constraints.minHeight

        return layout(width, height) {}
    }
}
