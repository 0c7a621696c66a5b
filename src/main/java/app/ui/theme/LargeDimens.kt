/*
 * Dp constants; smallSpacing's 24dp equals Spacing.largeSpacing, so names do not line up between
 * the two objects.
 */
package app.ui.theme

import androidx.compose.ui.unit.dp

/**
 * Single shared instance. (Kotlin form of LargeDimens.java.)
 */
object LargeDimens {
    val smallSpacing = 24.dp
    /**
     * Not read in this class.
     */
    private val largeSpacing = 40.dp
}
