package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.nectarcard.AddManualNectarCardContract;

/**
 * This class exposes only a static helper, and its result comes from createSearchStore.
 */
public abstract class ProvidesImageLoaderModule implements Provider<AddManualNectarCardContract> {
  public static AddManualNectarCardContract provideImageLoader(AppModule component,
      Context context) {
    // A null contract from the module is rejected.
    return Preconditions.checkNotNull(component.createSearchStore(context));
  }
}
