/*
 * Exposes one static method that passes a Context to the module's createFileStore and returns the
 * TutorialDialogPresenter, throwing NullPointerException on null.
 */
package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.tutorial.TutorialDialogPresenter;

public abstract class ProvidesPaymentModule implements Provider<TutorialDialogPresenter> {
  public static TutorialDialogPresenter providePayment(AppModule component, Context context) {
    return Preconditions.checkNotNull(component.createFileStore(context));
  }
}
