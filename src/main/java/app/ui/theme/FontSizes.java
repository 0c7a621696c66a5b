package app.ui.theme;

import U0.y_2;

/**
 * Font sizes in one shared instance; only fontSizeSmall has a getter.
 */
public final class FontSizes {
    public static final FontSizes instance = new FontSizes();
    private static final long fontSize14 = y_2.f(14);
    private static final long fontSize16 = y_2.f(16);
    private static final long fontSize18 = y_2.f(18);
    private static final long fontSize21 = y_2.f(21);
    private static final long fontSize26 = y_2.f(26);
    private static final long fontSize24 = y_2.f(24);
    /**
     * Same size as fontSize18, 18, kept as its own field.
     */
    private static final long fontSizeSmall = y_2.f(18);

    private FontSizes() {
    }

    public final long getFontSizeSmall() {
        return fontSizeSmall;
    }
}
