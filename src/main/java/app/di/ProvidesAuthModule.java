package app.di;

import app.di.internal.DoubleCheck;
import app.di.internal.Provider;
import app.toast.ToastProvider;

/**
 * This class exposes only a static helper for the ToastProvider, which takes no Context.
 */
public abstract class ProvidesAuthModule implements Provider<ToastProvider> {
  /**
   * Provides the ToastProvider built by the module.
   *
   * @return the ToastProvider returned by the module
   */
  public static ToastProvider provideAuth(AppModule component) {
    // A null ToastProvider from the module is rejected.
    return DoubleCheck.checkNotNull(component.createToastProvider());
  }
}
