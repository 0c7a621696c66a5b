package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.login.BiometricsPreference;

/**
 * This class exposes only a static helper that needs no arguments besides the module.
 */
public abstract class ProvidesRouterModule implements Provider<BiometricsPreference> {
  public static BiometricsPreference provideRouter(AppModule component) {
    // A null BiometricsPreference is rejected.
    return Preconditions.checkNotNull(component.createBiometricsPreference());
  }
}
