/*
 * Exposes one static method that passes a Context to the module's createSearchStore and returns
 * the ScanNectarContract, rejecting null with NullPointerException.
 */
package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.scan.ScanNectarContract;

public abstract class ProvidesImageLoaderModule implements Provider<ScanNectarContract> {
  public static ScanNectarContract provideImageLoader(AppModule component,
      Context context) {
    return Preconditions.checkNotNull(component.createSearchStore(context));
  }
}
