package app.di;

import android.content.Context;
import app.di.internal.DoubleCheck;
import app.di.internal.Provider;
import app.sync.SyncStore;

/**
 * This class exposes only a static helper, and the caller supplies the Context.
 */
public abstract class ProvidesReviewModule implements Provider<SyncStore> {
  public static SyncStore provideReview(AppModule component, Context context) {
    // A null SyncStore from the module is rejected.
    return DoubleCheck.checkNotNull(component.createSyncStore(context));
  }
}
