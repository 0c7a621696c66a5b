/*
 * Exposes the density, layout direction and packed size that a drawing uses.
 */
package density;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface DrawParams {

    Density getDensity();

    LayoutDirection getLayoutDirection();

    long getSize();
}
