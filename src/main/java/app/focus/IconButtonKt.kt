package app.focus

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Layout
import c0.c_2
import c0.j_2
import G0.e_2
import G0.k_2
import G0.r_2
import j0.x0_2
import z0.g_2

@Composable
fun Image(
    painter: o0.b_2,
    contentDescription: String?,
    modifier: j_2 = j_2,
    alignment: c_2 = c_2.a.e(),
    contentScale: g_2 = g_2.a.a(),
    alpha: Float = 1.0f,
    colorFilter: x0_2? = null,
) {
    // A null contentDescription adds no semantics; otherwise the description and e_2.b.d() are
    // set.
    val semantics = if (contentDescription != null) {
        k_2.c(
            j_2,
        ) {
            r_2.E(this, contentDescription)
            r_2.K(this, e_2.b.d())
        }
    } else {
        j_2
    }

    // The caller's modifier comes first, then the semantics, then the painter modifier with
    // alignment, scale, alpha and filter.
    val additionalModifier =
        androidx.compose.ui.draw.d_2
            .b(
                g0.e_2.b(modifier.b(semantics)),
                painter,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter,
            )

    // No children are passed; the painter modifier draws the image and ImageMeasurePolicy sizes
    // the layout.
    Layout(
        modifier = additionalModifier,
        measurePolicy = ImageMeasurePolicy,
    )
}
