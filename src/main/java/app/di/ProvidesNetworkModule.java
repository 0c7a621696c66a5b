package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.login.LoginPresenter;

/**
 * This class exposes only a static helper for the LoginPresenter, which takes a caller-supplied
 * Context.
 */
public abstract class ProvidesNetworkModule implements Provider<LoginPresenter> {
  /**
   * Provides the LoginPresenter built by the module's createThemeStore(context).
   *
   * @param component The application-level module.
   * @param context   The Context passed to the module.
   * @return The LoginPresenter returned by the module.
   */
  public static LoginPresenter provideNetwork(AppModule component, Context context) {
    // The presenter comes from createThemeStore, and a null result is rejected.
    return Preconditions.checkNotNull(component.createThemeStore(context));
  }
}
