package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.presentation.selectstore.StoreSelectionCallbacks;

/**
 * This class exposes only a static helper, and the caller supplies the Context.
 */
public abstract class ProvidesTrackingModule implements Provider<StoreSelectionCallbacks> {
  /**
   * Provides the StoreSelectionCallbacks built by the module's
   * createNotificationStore(context).
   *
   * @param component the AppModule instance
   * @param context   the Context passed to the module
   * @return the StoreSelectionCallbacks returned by the module
   */
  public static StoreSelectionCallbacks provideTracking(AppModule component, Context context) {
    // Preconditions.checkNotNull rejects a null StoreSelectionCallbacks from
    // createNotificationStore.
    return Preconditions.checkNotNull(component.createNotificationStore(context));
  }
}
