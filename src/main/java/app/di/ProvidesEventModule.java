/*
 * Exposes one static method that turns a Context into an OfferPresenter through the module's
 * createMediaStore, throwing NullPointerException on null.
 */
package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.nectar2.OfferPresenter;

public abstract class ProvidesEventModule implements Provider<OfferPresenter> {
  public static OfferPresenter provideEvent(AppModule component, Context context) {
    return Preconditions.checkNotNull(component.createMediaStore(context));
  }
}
