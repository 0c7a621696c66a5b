/*
 * Pairs an icon type with the size it is drawn at.
 */
package app.notification

import androidx.compose.ui.unit.Dp

data class NudgeIcon(
    val type: IconType,
    val size: Dp
)
