/*
 * Adds a shadow layer to a modifier when the elevation is above zero or clipping is asked for. A
 * second variant fills in defaults from a bit mask.
 */
package density;

import androidx.compose.ui.draw.ShadowGraphicsLayerElement;

import graphics.ShadowDefaults;
import graphics.Shape;
import graphics.ShapeDefaults;
import ui.Modifier;
import unit.Dp;

public abstract class ShadowModifierKt {
    public static final Modifier shadow(Modifier modifier, float elevation, Shape shape, boolean clip, long ambientColor, long spotColor) {
        // Elevation of zero or less with clip false returns the modifier unchanged.
        return (Dp.compare(elevation, Dp.of(0)) > 0 || clip) ? modifier.then(new ShadowGraphicsLayerElement(elevation, shape, clip, ambientColor, spotColor, null)) : modifier;
    }

    // Each set bit in mask replaces the matching argument with its default.
    public static Modifier shadow$default(Modifier modifier, float elevation, Shape shape, boolean clip, long ambientColor, long spotColor, int mask, Object marker) {
        // Bit 1 is not checked, so elevation is always used as passed, while bit 2 selects the
        // default shape.
        Shape resolvedShape = (mask & 2) != 0 ? ShapeDefaults.defaultShape() : shape;
        boolean resolvedClip = clip;
        // The default clip follows elevation: mask 4 with 4 dp gives true, and with 0 dp gives
        // false, so shadow then adds nothing.
        if ((mask & 4) != 0) {
            resolvedClip = false;
            if (Dp.compare(elevation, Dp.of(0)) > 0) {
                resolvedClip = true;
            }
        }
        return shadow(modifier, elevation, resolvedShape, resolvedClip, (mask & 8) != 0 ? ShadowDefaults.defaultColor() : ambientColor, (mask & 16) != 0 ? ShadowDefaults.defaultColor() : spotColor);
    }
}
