package app.di;

import app.layout.ConstraintSetWrapper;

public abstract class TrackerFactory implements T7.c_2 {

    /**
     * Builds a ConstraintSetWrapper with no inputs.
     */
    public static ConstraintSetWrapper provideTracker(AppModule component) {
        return (ConstraintSetWrapper) T7.b_2.c(component.createConstraintSetWrapper());
    }
}
