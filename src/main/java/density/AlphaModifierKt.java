/*
 * Applies an alpha to a Compose modifier, but an alpha of exactly 1 returns the modifier itself.
 */
package density;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;

public abstract class AlphaModifierKt {

    public static final Modifier withAlpha(Modifier modifier, float alpha) {
        // Fully opaque needs no graphics layer.
        return alpha == 1.0f
                ? modifier
                : AlphaKt.alpha(modifier, alpha);
    }
}
