/*
 * SemiTransparent alone uses the eight-digit #AARRGGBB form, whose first pair is the alpha.
 * darkIcons goes to isAppearanceLightStatusBars in TransitionFragment.
 */
package app.base

import android.graphics.Color

/**
 * Colour of the system status bar behind a screen, and whether its icons are drawn dark (for a
 * light bar) or light.
 */
enum class StatusBarStyle(val color: Int, val darkIcons: Boolean) {
    White(Color.WHITE, true),
    Orange(Color.parseColor("#F06C00"), false),
    SemiTransparent(Color.parseColor("#66000000"), false),
    GrayBackground(Color.parseColor("#EEEEEE"), true)
}
