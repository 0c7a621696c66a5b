/*
 * Pairs a container colour with a content colour; one variant is defined: black on white.
 */
package app.notification

import androidx.compose.ui.graphics.Color

sealed class ColourVariant(
    val containerColour: Color,
    val contentColour: Color
) {
    data object DefaultVariant : ColourVariant(
        containerColour = Color.White,
        contentColour = Color.Black
    ) {
        override fun toString(): String = "Default"
    }
}
