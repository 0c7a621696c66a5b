/*
 * Singleton holding dp spacings as raw floats from DpKt.getDp; getSmallSpacing returns 24 dp.
 */
package app.ui.theme;

import androidx.compose.ui.unit.DpKt;

public final class LargeDimens {
    public static final LargeDimens instance = new LargeDimens();
    private static final float smallSpacing = DpKt.getDp(24);
    private static final float largeSpacing = DpKt.getDp(40);

    private LargeDimens() {
    }

    public final float getSmallSpacing() {
        return smallSpacing;
    }
}
