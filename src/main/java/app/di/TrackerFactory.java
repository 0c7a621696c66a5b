/*
 * Static provision of a ConstraintSetWrapper from AppModule.createAnalyticsTracker. A null result
 * throws NullPointerException.
 */
package app.di;

import app.layout2.ConstraintSetWrapper;

public abstract class TrackerFactory implements dagger.internal.Factory {

    public static ConstraintSetWrapper provideTracker(AppModule component) {
        return (ConstraintSetWrapper) dagger.internal.Preconditions.checkNotNullFromProvides(component.createAnalyticsTracker());
    }
}
