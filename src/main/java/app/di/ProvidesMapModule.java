package app.di;

import android.content.Context;
import app.di.internal.DoubleCheck;
import app.di.internal.Provider;
import ui.bottomnav.BottomNavigationContract;

/**
 * This class exposes only a static helper, and its result comes from createLoggingStore.
 */
public abstract class ProvidesMapModule implements Provider<BottomNavigationContract> {
  public static BottomNavigationContract provideMap(AppModule component, Context context) {
    // A null BottomNavigationContract is rejected.
    return DoubleCheck.checkNotNull(component.createLoggingStore(context));
  }
}
