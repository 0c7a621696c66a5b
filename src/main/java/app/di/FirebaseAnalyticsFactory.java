/*
 * Dagger provider for FirebaseAnalytics obtained from AppModule.createFirebaseAnalytics. get holds
 * no instance, so a single shared analytics object can only come from the module.
 */
package app.di;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsFactory implements dagger.internal.Factory {
    private final AppModule component;

    public FirebaseAnalyticsFactory(AppModule component) {
        this.component = component;
    }

    @Override
    public FirebaseAnalytics get() {
        return provideFirebaseAnalytics(component);
    }

    public static FirebaseAnalyticsFactory create(AppModule component) {
        return new FirebaseAnalyticsFactory(component);
    }

    /**
     * A null from the module throws NullPointerException in checkNotNullFromProvides.
     */
    public static FirebaseAnalytics provideFirebaseAnalytics(AppModule component) {
        return (FirebaseAnalytics) dagger.internal.Preconditions.checkNotNullFromProvides(component.createFirebaseAnalytics());
    }
}
