/*
 * Singleton holding font sizes as packed sp longs from TextUnitKt.getSp; getFontSizeSmall is its
 * only getter.
 */
package app.ui.theme;

import androidx.compose.ui.unit.TextUnitKt;

public final class FontSizes {
    public static final FontSizes instance = new FontSizes();
    private static final long fontSize14 = TextUnitKt.getSp(14);
    private static final long fontSize16 = TextUnitKt.getSp(16);
    private static final long fontSize18 = TextUnitKt.getSp(18);
    private static final long fontSize21 = TextUnitKt.getSp(21);
    private static final long fontSize26 = TextUnitKt.getSp(26);
    private static final long fontSize24 = TextUnitKt.getSp(24);
    /**
     * Same 18 sp as fontSize18; this is the value getFontSizeSmall returns.
     */
    private static final long fontSizeSmall = TextUnitKt.getSp(18);

    private FontSizes() {
    }

    public final long getFontSizeSmall() {
        return fontSizeSmall;
    }
}
