package app.di;

import android.content.Context;
import app.di.internal.DoubleCheck;
import app.di.internal.Provider;
import app.screen2.ScreenContract;

/**
 * This class exposes only a static helper, and its result comes from createSearchHistoryStore.
 */
public abstract class ProvidesPromoModule implements Provider<ScreenContract> {
  public static ScreenContract providePromo(AppModule component, Context context) {
    // A null ScreenContract is rejected.
    return DoubleCheck.checkNotNull(component.createSearchHistoryStore(context));
  }
}
