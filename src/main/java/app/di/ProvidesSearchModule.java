package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.navigation.ActionListener;

/**
 * This class exposes only a static helper for the ActionListener.
 */
public abstract class ProvidesSearchModule implements Provider<ActionListener> {
  /**
   * Provides the ActionListener built by the module.
   *
   * @param component the AppModule instance
   * @return the ActionListener returned by the module
   */
  public static ActionListener provideSearch(AppModule component) {
    // The listener comes from createBarcodeScannerService, and a null result is rejected.
    return Preconditions.checkNotNull(component.createBarcodeScannerService());
  }
}
