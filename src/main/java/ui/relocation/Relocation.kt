package ui.relocation

import B0.j_2
import B0.k_2
import U0.u_2
import androidx.compose.foundation.relocation.b_2
import i0.i_2
import i0.n_2

suspend fun j_2.bringIntoView(rect: i_2? = null) {
    // Returns early without scrolling when the check fails, so detached or inactive nodes never
    // ask an ancestor to move.
    if (!D0().w1()) {
        return
    }
    // Coordinates are taken once and reused by the rectangle lambda, so both refer to the same
    // layout.
    val coordinates = k_2.k(this)

    (b_2.c(this) ?: return)
        .z0(coordinates) { rect ?: coordinates.takeIf { it.L() }?.let { n_2.c(u_2.d(it.b())) } }
}
