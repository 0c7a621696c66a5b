package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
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
    return Preconditions.checkNotNull(component.createToastProvider());
  }
}
