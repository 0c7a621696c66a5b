package app.di;

import app.api.AnalyticsService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.login.BiometricsPreference;
import app.login.PreferenceStore;
import app.toast.ToastProvider;

/**
 * This class exposes only a static helper, and the caller supplies all three dependencies.
 */
public abstract class ProvidesUserModule implements Provider<PreferenceStore> {
  public static PreferenceStore provideUser(AppModule component,
      BiometricsPreference biometricsPreference, AnalyticsService service,
      ToastProvider toastProvider) {
    // The store comes from createBiometricsService, and a null result is rejected.
    return Preconditions.checkNotNull(component.createBiometricsService(biometricsPreference, service, toastProvider));
  }
}
