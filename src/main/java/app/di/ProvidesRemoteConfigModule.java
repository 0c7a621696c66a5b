package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.leavestore.LeaveStorePresenter;

/**
 * This class exposes only a static helper for the LeaveStorePresenter, which takes a
 * caller-supplied Context.
 */
public abstract class ProvidesRemoteConfigModule implements Provider<LeaveStorePresenter> {
  /**
   * Provides the {@link LeaveStorePresenter} built by the module's createAccountStore(context).
   *
   * @param component the app module instance
   * @param context the Context passed to the module
   * @return the LeaveStorePresenter returned by the module
   */
  public static LeaveStorePresenter provideRemoteConfig(AppModule component, Context context) {
    // The presenter comes from createAccountStore, and a null result is rejected.
    return Preconditions.checkNotNull(component.createAccountStore(context));
  }
}
