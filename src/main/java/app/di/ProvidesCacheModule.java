package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import nectar.AddNectarPresenter;

/**
 * This class exposes only a static helper, and the caller supplies the Context.
 */
public abstract class ProvidesCacheModule implements Provider<AddNectarPresenter> {
  /**
   * Provides the AddNectarPresenter built by the module.
   *
   * @param component  the AppModule that creates app-level dependencies
   * @param context    the Context passed to the module
   * @return the AddNectarPresenter returned by the module
   */
  public static AddNectarPresenter provideCache(AppModule component, Context context) {
    // Preconditions.checkNotNull rejects a null AddNectarPresenter from the module.
    return Preconditions.checkNotNull(component.createLoginStore(context));
  }
}
