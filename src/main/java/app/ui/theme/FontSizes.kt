/*
 * Compose TextUnit sizes, built once when the object is first used; AppTheme's styles write their
 * own sp literals instead of reading these.
 */
package app.ui.theme

import androidx.compose.ui.unit.sp

/**
 * Font sizes in one shared instance; only fontSizeSmall is public. (Kotlin form of FontSizes.java.)
 */
object FontSizes {
    private val fontSize14 = 14.sp
    private val fontSize16 = 16.sp
    private val fontSize18 = 18.sp
    private val fontSize21 = 21.sp
    private val fontSize26 = 26.sp
    private val fontSize24 = 24.sp
    /**
     * Same size as fontSize18, 18, kept as its own field.
     */
    val fontSizeSmall = 18.sp
}
