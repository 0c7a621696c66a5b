/*
 * Returns the module's createMainHandler result as an Android Handler, throwing
 * NullPointerException when the module yields null.
 */
package app.di;

import android.os.Handler;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ProvidesHandlerModule implements Provider<Handler> {
  public static Handler provideHandler(AppModule component) {
    return Preconditions.checkNotNull(component.createMainHandler());
  }
}
