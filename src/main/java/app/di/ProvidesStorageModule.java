package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.settings.verifyemail.CookieStore;

/**
 * This class exposes only a static helper, and the caller supplies the Context.
 */
public abstract class ProvidesStorageModule implements Provider<CookieStore> {
  /**
   * Provides the CookieStore built by the module.
   *
   * @param component the AppModule that creates the CookieStore
   * @param context   the Context passed to the module
   * @return the CookieStore returned by the module
   */
  public static CookieStore provideStorage(AppModule component, Context context) {
    // Preconditions.checkNotNull rejects a null CookieStore from the module.
    return Preconditions.checkNotNull(component.createCookieStore(context));
  }
}
