/*
 * Draws a Painter as a child-less layout whose look comes entirely from its modifier chain. That
 * chain is the caller's modifier, then optional accessibility semantics, then a clip, then the
 * paint step. ImageMeasurePolicy gives the node its size.
 */
package app.focus

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

@Composable
fun Image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
) {
    // A null contentDescription adds no semantics; otherwise the description and Role.Image are
    // set.
    val semantics = if (contentDescription != null) {
        Modifier.semantics {
            this.contentDescription = contentDescription
            this.role = Role.Image
        }
    } else {
        Modifier
    }

    // Clipping comes before paint, so a scaled painter that overflows the bounds (for example with
    // ContentScale.Crop) is cut at the layout's edges.
    val additionalModifier =
        modifier.then(semantics).clipToBounds()
            .paint(
                painter,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter,
            )

    // There is no content lambda, so the node has no children, and ImageMeasurePolicy sizes it
    // from the incoming constraints alone.
    Layout(
        modifier = additionalModifier,
        measurePolicy = ImageMeasurePolicy,
    )
}
