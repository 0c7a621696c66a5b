package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.sync.SyncStore;

/**
 * This class exposes only a static helper, and the caller supplies the Context.
 */
public abstract class ProvidesReviewModule implements Provider<SyncStore> {
  public static SyncStore provideReview(AppModule component, Context context) {
    // A null SyncStore from the module is rejected.
    return Preconditions.checkNotNull(component.createSyncStore(context));
  }
}
