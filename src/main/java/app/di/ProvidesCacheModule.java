package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.nectar.LoginStore;

/**
 * This class exposes only a static helper, and the caller supplies the Context.
 */
public abstract class ProvidesCacheModule implements Provider<LoginStore> {
  /**
   * Provides the LoginStore built by the module.
   *
   * @param component  the AppModule that creates app-level dependencies
   * @param context    the Context passed to the module
   * @return the LoginStore returned by the module
   */
  public static LoginStore provideCache(AppModule component, Context context) {
    // Preconditions.checkNotNull rejects a null LoginStore from the module.
    return Preconditions.checkNotNull(component.createLoginStore(context));
  }
}
