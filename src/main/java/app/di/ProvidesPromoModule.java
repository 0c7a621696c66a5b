/*
 * Turns a Context into a ScreenContract via the module's createSearchHistoryStore, through one
 * static method that throws NullPointerException on null.
 */
package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.screen2.ScreenContract;

public abstract class ProvidesPromoModule implements Provider<ScreenContract> {
  public static ScreenContract providePromo(AppModule component, Context context) {
    return Preconditions.checkNotNull(component.createSearchHistoryStore(context));
  }
}
