/*
 * Dagger provider that turns a OneTrustConsentService (the type ConfigFactory yields) into a
 * ConsentStateSource. Each get fetches the service from its provider again and builds a new
 * source.
 */
package app.di;

import app.consent.ConsentStateSource;
import app.consent.OneTrustConsentService;

public final class DataSourceFactory implements dagger.internal.Factory {
    private final AppModule component;
    /**
     * Raw provider whose value get casts to OneTrustConsentService; any other type throws
     * ClassCastException.
     */
    private final javax.inject.Provider sourceProvider;

    public DataSourceFactory(AppModule component, javax.inject.Provider sourceProvider) {
        this.component = component;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public ConsentStateSource get() {
        return provideDataSource(component, (OneTrustConsentService) sourceProvider.get());
    }

    public static DataSourceFactory create(AppModule component,
                                           javax.inject.Provider sourceProvider) {
        return new DataSourceFactory(component, sourceProvider);
    }

    /**
     * Can be called directly without a provider. A null from the module throws
     * NullPointerException rather than being returned.
     */
    public static ConsentStateSource provideDataSource(AppModule component,
                                                       OneTrustConsentService source) {
        // Built through component.createConsentManager.
        return (ConsentStateSource) dagger.internal.Preconditions.checkNotNullFromProvides(component.createConsentManager(source));
    }
}
