package density;

import unit.Densities;
import unit.Density;
import unit.LayoutDirection;

import app.geometry.Size;

/**
 * Shared fixed defaults: left-to-right layout, a density built from 1.0f and 1.0f, and an
 * unspecified size.
 */
final class DefaultDrawParams implements DrawParams {
    public static final DefaultDrawParams INSTANCE = new DefaultDrawParams();
    private static final LayoutDirection layoutDirection = LayoutDirection.Ltr;
    private static final Density density = Densities.create(1.0f, 1.0f);
    /**
     * Unspecified means no real size is known, so it is not a usable measurement.
     */
    private static final long size = Size.Companion.getUnspecified();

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
