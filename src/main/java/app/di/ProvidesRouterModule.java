package app.di;

import app.di.internal.DoubleCheck;
import app.di.internal.Provider;
import app.login.BiometricsPreference;

/**
 * This class exposes only a static helper that needs no arguments besides the module.
 */
public abstract class ProvidesRouterModule implements Provider<BiometricsPreference> {
  public static BiometricsPreference provideRouter(AppModule component) {
    // A null BiometricsPreference is rejected.
    return DoubleCheck.checkNotNull(component.createBiometricsPreference());
  }
}
