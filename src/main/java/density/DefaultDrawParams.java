/*
 * Supplies fixed draw parameters as a singleton: left-to-right layout, a density and font scale of
 * 1, and a size of NaN by NaN, which Compose treats as unspecified.
 */
package density;

import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;
import androidx.compose.ui.unit.LayoutDirection;

final class DefaultDrawParams implements DrawParams {
    public static final DefaultDrawParams INSTANCE = new DefaultDrawParams();
    private static final LayoutDirection layoutDirection = LayoutDirection.Ltr;
    private static final Density density = DensityKt.Density(1.0f, 1.0f);
    /**
     * Width and height are packed into one long.
     */
    private static final long size = SizeKt.Size(Float.NaN, Float.NaN);

    private DefaultDrawParams() {
    }

    @Override
    public Density getDensity() {
        return density;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public long getSize() {
        return size;
    }
}
