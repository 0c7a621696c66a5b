/*
 * Builds a PreferenceStore via the module's createBiometricsService from biometric preferences, an
 * analytics service and a message sink, passed in that order; a null result raises
 * NullPointerException.
 */
package app.di;

import app.api.AnalyticsService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.login.BiometricPreferences;
import app.login.PreferenceStore;
import app.shopping.MessageSink;

public abstract class ProvidesUserModule implements Provider<PreferenceStore> {
  public static PreferenceStore provideUser(AppModule component,
      BiometricPreferences biometricsPreference, AnalyticsService service,
      MessageSink toastProvider) {
    return Preconditions.checkNotNull(component.createBiometricsService(biometricsPreference, service, toastProvider));
  }
}
