/*
 * An implementation supplies fontScale and isLargeFontScale; isLargeFont, isScaled and
 * isFontScaleLarge all just return isLargeFontScale's answer.
 */
package app.layout2

/**
 * The user's font scale, and whether it is large enough for the screens to switch to their
 * large-text layouts.
 */
interface FontScaleProvider {
    val fontScale: Float

    fun isLargeFontScale(): Boolean

    fun isLargeFont() = isLargeFontScale()

    fun isScaled() = isLargeFontScale()

    fun isFontScaleLarge() = isLargeFontScale()
}
