package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.presentation.injection.ScreenCallbacks;

/**
 * This class exposes only a static helper, and the caller supplies the Context.
 */
public abstract class ProvidesDataModule implements Provider<ScreenCallbacks> {
  /**
   * Provides the ScreenCallbacks built by the module's
   * createAnalyticsStore(context).
   *
   * @param component AppModule instance
   * @param context   the Context passed to the module
   * @return the ScreenCallbacks returned by the module
   */
  public static ScreenCallbacks provideData(AppModule component, Context context) {
    // The presenter comes from createAnalyticsStore, and a null result is rejected.
    return Preconditions.checkNotNull(component.createAnalyticsStore(context));
  }
}
