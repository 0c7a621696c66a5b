package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.launcher.LauncherPresenter;

/**
 * This class exposes only a static helper for the LauncherPresenter, which takes a caller-supplied
 * Context.
 */
public abstract class ProvidesLoggerModule implements Provider<LauncherPresenter> {
  /**
   * Provides the LauncherPresenter built by the module.
   *
   * @param component the AppModule that constructs the presenter
   * @param context   the Context passed to the module
   * @return the LauncherPresenter returned by the module
   */
  public static LauncherPresenter provideLogger(AppModule component, Context context) {
    // The presenter comes from createRatingStore, and a null result is rejected.
    return Preconditions.checkNotNull(component.createRatingStore(context));
  }
}
