/*
 * Passes the caller's Context to the module's createLanguageStore and returns the resulting
 * OtpPresenter through one static method, keeping no state between calls.
 */
package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.registration.OtpPresenter;

public abstract class ProvidesSchedulerModule implements Provider<OtpPresenter> {
  public static OtpPresenter provideScheduler(AppModule component, Context context) {
    // A null OtpPresenter from the module is rejected.
    return Preconditions.checkNotNull(component.createLanguageStore(context));
  }
}
