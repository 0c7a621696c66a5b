/*
 * Exposes one static method that hands a Context to the module's createLoggingStore and returns
 * its BottomNavigationContract, throwing NullPointerException on null.
 */
package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ui.bottomnav.BottomNavigationContract;

public abstract class ProvidesMapModule implements Provider<BottomNavigationContract> {
  public static BottomNavigationContract provideMap(AppModule component, Context context) {
    return Preconditions.checkNotNull(component.createLoggingStore(context));
  }
}
