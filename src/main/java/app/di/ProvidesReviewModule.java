/*
 * Passes the caller's Context to the module's createSyncStore and returns the resulting
 * PayUnavailablePresenter through one static method, with no instance state.
 */
package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.payunavailable.PayUnavailablePresenter;

public abstract class ProvidesReviewModule implements Provider<PayUnavailablePresenter> {
  public static PayUnavailablePresenter provideReview(AppModule component, Context context) {
    // A null PayUnavailablePresenter from the module is rejected.
    return Preconditions.checkNotNull(component.createSyncStore(context));
  }
}
