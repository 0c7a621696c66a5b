package app.focus

import z0.F_2
import z0.G_2
import z0.I_2

internal object ImageMeasurePolicy : F_2 {

    // Takes the minimum size allowed by the constraints and places nothing.
    override fun b(
        measureScope: I_2,
        measurables: List<*>,
        constraints: Long,
    ): G_2 {
        // Size depends only on constraints; measurables are never measured, so an empty list is
        // fine.
        val width = U0.b_2.n(constraints)
        val height = U0.b_2.m(constraints)

        return z0.H_2.b(measureScope, width, height) { _: z0.Q_2.a_2 -> }
    }
}
