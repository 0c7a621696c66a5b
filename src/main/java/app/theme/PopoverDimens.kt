/*
 * Fixed dp values shared by the popover's layout and drawing; the arrow is twice as wide as it is
 * tall, 24 by 12.
 */
package app.theme

import androidx.compose.ui.unit.dp

/**
 * Sizes of the nudge popover: its margin to the screen edges, its inner padding and corners, and
 * the arrow that points at a tab.
 */
object PopoverDimens {
    val edgePadding = 16.dp
    val innerPadding = 16.dp
    val cornerRadius = 8.dp
    val arrowWidth = 24.dp
    val arrowHeight = 12.dp
    /**
     * Where the arrow starts when the popover points at no tab.
     */
    val arrowOffset = 24.dp
}
