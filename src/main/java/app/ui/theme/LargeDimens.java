package app.ui.theme;

import U0.i_2;

/**
 * Single shared instance; the constructor is private.
 */
public final class LargeDimens {
    public static final LargeDimens instance = new LargeDimens();
    private static final float smallSpacing = i_2.j(24);
    /**
     * Has no getter and is not read in this class.
     */
    private static final float largeSpacing = i_2.j(40);

    private LargeDimens() {
    }

    public final float getSmallSpacing() {
        return smallSpacing;
    }
}
