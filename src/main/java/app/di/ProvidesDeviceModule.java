package app.di;

import android.content.Context;
import app.di.internal.DoubleCheck;
import app.di.internal.Provider;
import app.screen.StoreSelectContract;

/**
 * This class exposes only a static helper, so callers must pass the Context themselves.
 */
public abstract class ProvidesDeviceModule implements Provider<StoreSelectContract> {
  /**
   * Provides the {@link StoreSelectContract} built by the module's
   * createLocationPermissionStore(context).
   *
   * @param component the application's AppModule
   * @param context   the Context passed to the module
   * @return the StoreSelectContract returned by the module
   */
  public static StoreSelectContract provideDevice(AppModule component, Context context) {
    // DoubleCheck.checkNotNull rejects a null StoreSelectContract from
    // createLocationPermissionStore.
    return DoubleCheck.checkNotNull(component.createLocationPermissionStore(context));
  }
}
