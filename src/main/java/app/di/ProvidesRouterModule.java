/*
 * Fetches BiometricPreferences from the module's createBiometricsPreference through one static
 * method that needs no Context or other input and keeps no state.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.login.BiometricPreferences;

public abstract class ProvidesRouterModule implements Provider<BiometricPreferences> {
  public static BiometricPreferences provideRouter(AppModule component) {
    // A null BiometricPreferences is rejected.
    return Preconditions.checkNotNull(component.createBiometricsPreference());
  }
}
