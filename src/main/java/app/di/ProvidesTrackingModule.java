package app.di;

import android.content.Context;
import app.di.internal.DoubleCheck;
import app.di.internal.Provider;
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
    // DoubleCheck.checkNotNull rejects a null StoreSelectionCallbacks from
    // createNotificationStore.
    return DoubleCheck.checkNotNull(component.createNotificationStore(context));
  }
}
