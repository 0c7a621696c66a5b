/*
 * Defines the palette as packed Compose Color longs, computed once at class load and returned by
 * static getters. AppTheme draws most text colors from getSurfaceContainer and one style's color
 * from getSecondary.
 */
package app.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ThemeColors {
    /**
     * Color(long) receives a long ARGB value with full alpha in the top byte, so 0xFF... means opaque.
     */
    private static final long tertiary = ColorKt.Color(0xFFF06C00L);
    /**
     * Color(int) receives an int; alpha 0x7F is roughly half opacity over the same RGB as tertiary.
     */
    private static final long translucentTertiary = ColorKt.Color(0x7FF06C00);
    private static final long peach = ColorKt.Color(0xFFF4D5B7L);
    /**
     * Opaque 404040; most AppTheme styles use it as their text color, so changing it recolors
     * nearly all typography.
     */
    private static final long surfaceContainer = ColorKt.Color(0xFF404040L);
    private static final long mediumGrey = ColorKt.Color(0xFF737373L);
    /**
     * Opaque D8D4E0 rather than pure white; the opaque FFFFFF in this class is surfaceVariant.
     */
    private static final long white = ColorKt.Color(0xFFD8D4E0L);
    private static final long primary = ColorKt.Color(0xFFD8D8D8L);
    private static final long primaryContainer = ColorKt.Color(0xFFF6F6F6L);
    private static final long error = ColorKt.Color(0xFF8223FAL);
    private static final long lavender = ColorKt.Color(0xFFF3E9FFL);
    private static final long darkPurpleGrey = ColorKt.Color(0xFF3F384CL);
    private static final long onSecondary = ColorKt.Color(0xFF262626L);
    private static final long outline = ColorKt.Color(0xFFD50000L);
    private static final long surface = ColorKt.Color(0xFFFBE6E6L);
    private static final long surfaceVariant = ColorKt.Color(0xFFFFFFFFL);
    private static final long inverseSurface = ColorKt.Color(0xFFF2F2F2L);
    /**
     * Opaque 26212F, used as the color of AppTheme's decoratedSemiBold16 style.
     */
    private static final long secondary = ColorKt.Color(0xFF26212FL);
    /**
     * The int overload with 0 gives alpha 0, so the color is fully transparent whatever its RGB.
     */
    private static final long transparent = ColorKt.Color(0);
    private static final long onPrimaryContainer = ColorKt.Color(0xFF1976D2L);
    private static final long onSurface = ColorKt.Color(0xFF2E7D32L);
    private static final long onPrimary = ColorKt.Color(0xFFE8F1FBL);
    private static final long darkBlue = ColorKt.Color(0xFF135CA3L);

    public static final long getOutline() {
        return outline;
    }

    public static final long getSurface() {
        return surface;
    }

    public static final long getSurfaceContainer() {
        return surfaceContainer;
    }

    public static final long getPrimary() {
        return primary;
    }

    public static final long getPrimaryContainer() {
        return primaryContainer;
    }

    public static final long getOnPrimaryContainer() {
        return onPrimaryContainer;
    }

    public static final long getInverseSurface() {
        return inverseSurface;
    }

    public static final long getOnPrimary() {
        return onPrimary;
    }

    public static final long getSecondary() {
        return secondary;
    }

    public static final long getOnSecondary() {
        return onSecondary;
    }

    public static final long getWhite() {
        return white;
    }

    public static final long getError() {
        return error;
    }

    public static final long getTertiary() {
        return tertiary;
    }

    public static final long getOnSurface() {
        return onSurface;
    }

    /**
     * Returns opaque FFFFFF.
     */
    public static final long getSurfaceVariant() {
        return surfaceVariant;
    }
}
