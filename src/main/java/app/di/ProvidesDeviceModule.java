package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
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
    // Preconditions.checkNotNull rejects a null StoreSelectContract from
    // createLocationPermissionStore.
    return Preconditions.checkNotNull(component.createLocationPermissionStore(context));
  }
}
