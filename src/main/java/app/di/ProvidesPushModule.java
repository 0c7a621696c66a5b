package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.startup.StartupPresenter;

/**
 * This class exposes only a static helper for the StartupPresenter, which takes a caller-supplied
 * Context.
 */
public abstract class ProvidesPushModule implements Provider<StartupPresenter> {
  /**
   * Provides the StartupPresenter built by the module.
   *
   * @param component the AppModule that constructs the presenter
   * @param context   the Context passed to the module
   * @return the StartupPresenter returned by the module
   */
  public static StartupPresenter providePush(AppModule component, Context context) {
    // The presenter comes from createHelpStore, and a null result is rejected.
    return Preconditions.checkNotNull(component.createHelpStore(context));
  }
}
