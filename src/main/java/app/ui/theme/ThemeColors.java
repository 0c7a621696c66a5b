package app.ui.theme;

import j0.y0_2;

/**
 * Palette of packed color values, each built once at class load; only some have public getters,
 * the rest are unread here.
 */
public abstract class ThemeColors {
    /**
     * y0_2.d receives a long ARGB value with full alpha in the top byte, so 0xFF... means opaque.
     */
    private static final long tertiary = y0_2.d(0xFFF06C00L);
    /**
     * y0_2.b receives an int; alpha 0x7F is roughly half opacity over the same RGB as tertiary.
     */
    private static final long translucentTertiary = y0_2.b(0x7FF06C00);
    private static final long peach = y0_2.d(0xFFF4D5B7L);
    private static final long surfaceContainer = y0_2.d(0xFF404040L);
    private static final long mediumGrey = y0_2.d(0xFF737373L);
    /**
     * Named white but the value is not pure white; surfaceVariant holds 0xFFFFFFFF.
     */
    private static final long white = y0_2.d(0xFFD8D4E0L);
    private static final long primary = y0_2.d(0xFFD8D8D8L);
    private static final long primaryContainer = y0_2.d(0xFFF6F6F6L);
    private static final long error = y0_2.d(0xFF8223FAL);
    private static final long lavender = y0_2.d(0xFFF3E9FFL);
    private static final long darkPurpleGrey = y0_2.d(0xFF3F384CL);
    private static final long onSecondary = y0_2.d(0xFF262626L);
    private static final long outline = y0_2.d(0xFFD50000L);
    private static final long surface = y0_2.d(0xFFFBE6E6L);
    private static final long surfaceVariant = y0_2.d(0xFFFFFFFFL);
    private static final long inverseSurface = y0_2.d(0xFFF2F2F2L);
    private static final long secondary = y0_2.d(0xFF26212FL);
    /**
     * Zero for every channel, including alpha, so fully transparent.
     */
    private static final long transparent = y0_2.b(0);
    private static final long onPrimaryContainer = y0_2.d(0xFF1976D2L);
    private static final long onSurface = y0_2.d(0xFF2E7D32L);
    private static final long onPrimary = y0_2.d(0xFFE8F1FBL);
    private static final long darkBlue = y0_2.d(0xFF135CA3L);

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

    public static final long getSurfaceVariant() {
        return surfaceVariant;
    }
}
