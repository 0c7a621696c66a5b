/*
 * Dp constants read directly as properties, for example Spacing.mediumSpacing for 16dp; values
 * only grow as the names grow.
 */
package app.ui.theme

import androidx.compose.ui.unit.dp

/**
 * Spacing scale from 0 to 40 in steps of 2, 4, 8, 12, 16, 24, 32 and 40, held in one shared
 * instance. (Kotlin form of Spacing.java, so that Kotlin callers read Dp values.)
 */
object Spacing {
    /**
     * The 0 value; callers use it for explicit zero spacing.
     */
    val none = 0.dp
    val xxSmallSpacing = 2.dp
    val xSmallSpacing = 4.dp
    /**
     * 8dp here, while LargeDimens.smallSpacing is 24dp, so the owning object matters.
     */
    val smallSpacing = 8.dp
    val smallMediumSpacing = 12.dp
    val mediumSpacing = 16.dp
    val largeSpacing = 24.dp
    val xLargeSpacing = 32.dp
    val xXLargeSpacing = 40.dp
}
