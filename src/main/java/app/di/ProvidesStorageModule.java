package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import nectarinfo.NectarInfoPresenter;

/**
 * This class exposes only a static helper, and the caller supplies the Context.
 */
public abstract class ProvidesStorageModule implements Provider<NectarInfoPresenter> {
  /**
   * Provides the NectarInfoPresenter built by the module.
   *
   * @param component the AppModule that creates the NectarInfoPresenter
   * @param context   the Context passed to the module
   * @return the NectarInfoPresenter returned by the module
   */
  public static NectarInfoPresenter provideStorage(AppModule component, Context context) {
    // Preconditions.checkNotNull rejects a null NectarInfoPresenter from the module.
    return Preconditions.checkNotNull(component.createCookieStore(context));
  }
}
