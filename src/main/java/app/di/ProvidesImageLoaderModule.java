package app.di;

import android.content.Context;
import app.di.internal.DoubleCheck;
import app.di.internal.Provider;
import app.nectarcard.AddManualNectarCardContract;

/**
 * This class exposes only a static helper, and its result comes from createSearchStore.
 */
public abstract class ProvidesImageLoaderModule implements Provider<AddManualNectarCardContract> {
  public static AddManualNectarCardContract provideImageLoader(AppModule component,
      Context context) {
    // A null contract from the module is rejected.
    return DoubleCheck.checkNotNull(component.createSearchStore(context));
  }
}
