/*
 * Builds two FontFamily instances when the object is first used. The typography set comes from a
 * composition local's default factory, which runs the first time typography is read without a
 * provider. typographyLocal is private and nothing here provides it, so every read of typography
 * gets that default set. searchShapes and fontFamily return the same family instance, and
 * buttonShapes returns the other.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * Builds the font families and the typography set, and exposes them to compositions.
 * (Kotlin form of AppTheme.java, whose TextStyle constructor and composer calls Java can't make.)
 */
object AppTheme {
    // Font families built from bundled font resources, each paired with its weight
    private val searchFontFamily: FontFamily = FontFamily(
        Font(2131296263, FontWeight.Light),
        Font(2131296257, FontWeight.Normal),
        Font(2131296265, FontWeight.Medium),
        Font(2131296258, FontWeight.Bold),
        Font(2131296260, FontWeight.SemiBold)
    )

    // Only two weights are bundled for buttons; styles asking for other weights get whatever
    // the family falls back to.
    private val buttonFontFamily: FontFamily = FontFamily(
        Font(2131296272, FontWeight.Normal),
        Font(2131296269, FontWeight.Bold)
    )

    // The factory is not run here, so ThemeColors must be loadable by the time typography is
    // first read.
    private val typographyLocal: ProvidableCompositionLocal<SmartShopTypography> =
        staticCompositionLocalOf { createTypography() }

    /**
     * Styles share one pattern: color, size, weight, family and line height.
     */
    private fun createTypography(): SmartShopTypography {
        // Same instance as searchFontFamily; styles below that get no family do not use it.
        val searchFamily = searchFontFamily

        // Line height 40 for size 32; each style sets its own line height, not a fixed ratio.
        val extraBold32 = TextStyle(color = ThemeColors.surfaceContainer, fontSize = 32.sp,
            fontWeight = FontWeight(800), fontFamily = searchFamily, lineHeight = 40.sp)
        // extraBold26 and extraBold24 share line height 32 although their sizes are 2sp apart.
        val extraBold26 = TextStyle(color = ThemeColors.surfaceContainer, fontSize = 26.sp,
            fontWeight = FontWeight(800), fontFamily = searchFamily, lineHeight = 32.sp)
        val extraBold24 = TextStyle(color = ThemeColors.surfaceContainer, fontSize = 24.sp,
            fontWeight = FontWeight(800), fontFamily = searchFamily, lineHeight = 32.sp)
        // Line height 26 here, but 24 for extraBold18 at the same 18sp size.
        val bold18 = TextStyle(color = ThemeColors.surfaceContainer, fontSize = 18.sp,
            fontWeight = FontWeight(700), fontFamily = searchFamily, lineHeight = 26.sp)
        // Differs from the others by secondary color plus a decoration.
        val decoratedSemiBold16 = TextStyle(color = ThemeColors.secondary, fontSize = 16.sp,
            fontWeight = FontWeight(600), fontFamily = searchFamily, textDecoration = TextDecoration.Underline,
            lineHeight = 24.sp)
        // Same value in every field as secondExtraBold18; the two are passed as separate
        // constructor arguments.
        val extraBold18 = TextStyle(color = ThemeColors.surfaceContainer, fontSize = 18.sp,
            fontWeight = FontWeight(800), fontFamily = searchFamily, lineHeight = 24.sp)
        // Same 16sp size and 24 line height as regular16, but extra bold and in the search family.
        val extraBold16 = TextStyle(color = ThemeColors.surfaceContainer, fontSize = 16.sp,
            fontWeight = FontWeight(800), fontFamily = searchFamily, lineHeight = 24.sp)
        // No family is passed here, so the default font is used.
        val regular16 = TextStyle(color = ThemeColors.surfaceContainer, fontSize = 16.sp,
            fontWeight = FontWeight(400), lineHeight = 24.sp)
        // Like bold18: 18sp size with a 26 line height.
        val regular18 = TextStyle(color = ThemeColors.surfaceContainer, fontSize = 18.sp,
            fontWeight = FontWeight(400), lineHeight = 26.sp)
        val regular14 = TextStyle(color = ThemeColors.surfaceContainer, fontSize = 14.sp,
            fontWeight = FontWeight(400), lineHeight = 22.sp)
        // The smallest style: 12sp on a 16 line height.
        val regular12 = TextStyle(color = ThemeColors.surfaceContainer, fontSize = 12.sp,
            fontWeight = FontWeight(400), lineHeight = 16.sp)
        // Line height 16 on size 14 is tighter than regular14, which uses 22.
        val bold14 = TextStyle(color = ThemeColors.surfaceContainer, fontSize = 14.sp,
            fontWeight = FontWeight(700), lineHeight = 16.sp)
        // Equal to extraBold18; changing one leaves the other's slot untouched.
        val secondExtraBold18 = TextStyle(color = ThemeColors.surfaceContainer, fontSize = 18.sp,
            fontWeight = FontWeight(800), fontFamily = searchFamily, lineHeight = 24.sp)

        // Color comes from the library palette, not ThemeColors, unlike the styles above.
        val plainRegular16 = TextStyle(color = Color.Black, fontSize = 16.sp,
            fontWeight = FontWeight(400), lineHeight = 24.sp)

        // The two button styles ask for Normal and Bold, the only weights this family bundles, so
        // neither relies on fallback.
        val buttonFamily = buttonFontFamily
        // Unlike most styles here, the colour is fixed black rather than a ThemeColors value.
        val buttonLarge = TextStyle(color = Color.Black, fontSize = 18.sp,
            fontWeight = FontWeight.Bold, fontFamily = buttonFamily, lineHeight = 24.sp)
        // Same 16sp and 24 line height as regular16, but in the button family.
        val buttonSmall = TextStyle(color = Color.Black, fontSize = 16.sp,
            fontWeight = FontWeight.Normal, fontFamily = buttonFamily, lineHeight = 24.sp)

        // The constructor takes its arguments by position; this order must match the typography's
        // parameters, not the order the styles are declared in.
        return SmartShopTypography(extraBold32, extraBold26, extraBold24, bold18, decoratedSemiBold16, extraBold18,
            extraBold16, regular16, regular18, plainRegular16, regular14, regular12, secondExtraBold18, buttonLarge,
            buttonSmall, bold14)
    }

    /**
     * Returns a font family despite the name.
     */
    val searchShapes: FontFamily get() = searchFontFamily

    /**
     * Same FontFamily instance that the button styles use.
     */
    val buttonShapes: FontFamily get() = buttonFontFamily

    /**
     * The app's font family, as the Kotlin screens name it (the same family as searchShapes).
     */
    val fontFamily: FontFamily get() = searchFontFamily

    // Reads the typography provided to the current composition
    val typography: SmartShopTypography
        /**
         * Can be called only from a composable; because the local is never provided, this returns
         * the default factory's typography.
         */
        @Composable get() = typographyLocal.current
}
