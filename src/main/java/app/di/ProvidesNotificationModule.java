package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.receipts.ReceiptsContract;

/**
 * This class exposes only a static helper, and the caller supplies the Context.
 */
public abstract class ProvidesNotificationModule implements Provider<ReceiptsContract> {
  /**
   * Provides the ReceiptsContract built by the module's createToastStore(context).
   *
   * @param component the AppModule instance
   * @param context   the Context passed to the module
   * @return the ReceiptsContract returned by the module
   */
  public static ReceiptsContract provideNotification(AppModule component, Context context) {
    // The ReceiptsContract comes from createToastStore, and a null result is rejected.
    return Preconditions.checkNotNull(component.createToastStore(context));
  }
}
