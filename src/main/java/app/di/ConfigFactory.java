/*
 * Dagger provider for the OneTrustConsentService built by AppModule.createConsentService;
 * DataSourceFactory casts its provider's value to this same type.
 */
package app.di;

import app.consent.OneTrustConsentService;

public final class ConfigFactory implements dagger.internal.Factory {
    private final AppModule component;

    public ConfigFactory(AppModule component) {
        this.component = component;
    }

    @Override
    public OneTrustConsentService get() {
        return provideConfig(component);
    }

    public static ConfigFactory create(AppModule component) {
        return new ConfigFactory(component);
    }

    /**
     * Builds anew on each call with no caching, and a null from the module throws
     * NullPointerException.
     */
    public static OneTrustConsentService provideConfig(AppModule component) {
        return (OneTrustConsentService) dagger.internal.Preconditions.checkNotNullFromProvides(component.createConsentService());
    }
}
