package density;

import ui.Modifier;

public abstract class AlphaModifierKt {

    /**
     * Any alpha other than exactly 1.0f takes the layer path, including 0 and values above 1.
     */
    public static final Modifier withAlpha(Modifier modifier, float alpha) {
        // Fully opaque needs no graphics layer.
        return alpha == 1.0f
                ? modifier
                : androidx.compose.ui.graphics.b_2.c(modifier, 0f, 0f, alpha, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0L,
                null, true, null, 0L, 0L, 0, 126971, null);
    }
}
