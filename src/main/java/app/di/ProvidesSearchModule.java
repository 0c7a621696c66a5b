package app.di;

import app.di.internal.DoubleCheck;
import app.di.internal.Provider;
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
    return DoubleCheck.checkNotNull(component.createBarcodeScannerService());
  }
}
