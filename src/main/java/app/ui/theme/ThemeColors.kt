/*
 * Literals are read as alpha, red, green and blue hex pairs. Those ending in L use Color's Long
 * overload. translucentTertiary and transparent pass Int literals and use the Int overload, which
 * reads the same layout. AppTheme's text styles read surfaceContainer and secondary.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Palette of colour values, each built once at class load; only some are public, the rest are
 * unread here. (Kotlin form of ThemeColors.java, so that Kotlin callers read Color values.)
 */
object ThemeColors {
    /**
     * Full alpha in the top byte, so 0xFF... means opaque.
     */
    val tertiary = Color(0xFFF06C00L)
    /**
     * Alpha 0x7F is roughly half opacity over the same RGB as tertiary.
     */
    private val translucentTertiary = Color(0x7FF06C00)
    private val peach = Color(0xFFF4D5B7L)
    /**
     * Text colour of every AppTheme style except the black ones and the underlined secondary one.
     */
    val surfaceContainer = Color(0xFF404040L)
    val mediumGrey = Color(0xFF737373L)
    /**
     * Named white but the value is not pure white; surfaceVariant holds 0xFFFFFFFF.
     */
    val white = Color(0xFFD8D4E0L)
    val primary = Color(0xFFD8D8D8L)
    val primaryContainer = Color(0xFFF6F6F6L)
    val error = Color(0xFF8223FAL)
    private val lavender = Color(0xFFF3E9FFL)
    private val darkPurpleGrey = Color(0xFF3F384CL)
    val onSecondary = Color(0xFF262626L)
    val outline = Color(0xFFD50000L)
    val surface = Color(0xFFFBE6E6L)
    val surfaceVariant = Color(0xFFFFFFFFL)
    val inverseSurface = Color(0xFFF2F2F2L)
    /**
     * Colour of AppTheme's underlined 16sp style.
     */
    val secondary = Color(0xFF26212FL)
    /**
     * Zero for every channel, including alpha, so fully transparent.
     */
    private val transparent = Color(0)
    val onPrimaryContainer = Color(0xFF1976D2L)
    val onSurface = Color(0xFF2E7D32L)
    val onPrimary = Color(0xFFE8F1FBL)
    private val darkBlue = Color(0xFF135CA3L)
}
