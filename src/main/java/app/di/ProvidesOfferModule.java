package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.tutorialcards.TutorialCardsPresenter;

/**
 * This class exposes only a static helper, and the caller supplies the Context.
 */
public abstract class ProvidesOfferModule implements Provider<TutorialCardsPresenter> {
  /**
   * Provides the TutorialCardsPresenter built by the module's createSurveyStore(context).
   *
   * @param component The AppModule instance.
   * @param context   The Context passed to the module.
   * @return The TutorialCardsPresenter returned by the module.
   */
  public static TutorialCardsPresenter provideOffer(AppModule component, Context context) {
    // Preconditions.checkNotNull rejects a null TutorialCardsPresenter.
    return Preconditions.checkNotNull(component.createSurveyStore(context));
  }
}
