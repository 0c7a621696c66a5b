/*
 * Singleton spacing scale stored as raw dp floats from DpKt.getDp and read through instance
 * getters. The steps run 0, 2, 4, 8, 12, 16, 24, 32 and 40 dp.
 */
package app.ui.theme;

import androidx.compose.ui.unit.DpKt;

public final class Spacing {
    public static final Spacing instance = new Spacing();
    private static final float zeroSpacing = DpKt.getDp(0);
    private static final float xxSmallSpacing = DpKt.getDp(2);
    private static final float xSmallSpacing = DpKt.getDp(4);
    private static final float smallSpacing = DpKt.getDp(8);
    private static final float smallMediumSpacing = DpKt.getDp(12);
    private static final float mediumSpacing = DpKt.getDp(16);
    /**
     * 24 dp, the same value LargeDimens returns from getSmallSpacing.
     */
    private static final float largeSpacing = DpKt.getDp(24);
    private static final float xLargeSpacing = DpKt.getDp(32);
    private static final float xxLargeSpacing = DpKt.getDp(40);

    private Spacing() {
    }

    public final float getXXLargeSpacing() {
        return xxLargeSpacing;
    }

    public final float getXLargeSpacing() {
        return xLargeSpacing;
    }

    public final float getXSmallSpacing() {
        return xSmallSpacing;
    }

    public final float getLargeSpacing() {
        return largeSpacing;
    }

    public final float getMediumSpacing() {
        return mediumSpacing;
    }

    /**
     * Returns the 0 dp step; the getter is named getNone, not after its field.
     */
    public final float getNone() {
        return zeroSpacing;
    }

    public final float getSmallSpacing() {
        return smallSpacing;
    }

    public final float getSmallMediumSpacing() {
        return smallMediumSpacing;
    }
}
