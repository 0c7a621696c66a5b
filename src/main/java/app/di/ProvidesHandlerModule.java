package app.di;

import android.os.Handler;
import app.di.internal.DoubleCheck;
import app.di.internal.Provider;

/**
 * This class exposes only a static helper that returns the module's createMainHandler result.
 */
public abstract class ProvidesHandlerModule implements Provider<Handler> {
  public static Handler provideHandler(AppModule component) {
    // A null Handler is rejected.
    return DoubleCheck.checkNotNull(component.createMainHandler());
  }
}
