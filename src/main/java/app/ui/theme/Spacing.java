package app.ui.theme;

import U0.i_2;

/**
 * Spacing scale from 0 to 40 in steps of 2, 4, 8, 12, 16, 24, 32 and 40, held in one shared
 * instance.
 */
public final class Spacing {
    public static final Spacing instance = new Spacing();
    private static final float zeroSpacing = i_2.j(0);
    /**
     * Has no getter and is not read in this class.
     */
    private static final float xxSmallSpacing = i_2.j(2);
    private static final float xSmallSpacing = i_2.j(4);
    private static final float smallSpacing = i_2.j(8);
    private static final float smallMediumSpacing = i_2.j(12);
    private static final float mediumSpacing = i_2.j(16);
    private static final float largeSpacing = i_2.j(24);
    private static final float xLargeSpacing = i_2.j(32);
    private static final float xxLargeSpacing = i_2.j(40);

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
     * Returns the 0 value; callers use it for explicit zero spacing.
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
