package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.survey.SurveyStore;

/**
 * This class exposes only a static helper, and the caller supplies the Context.
 */
public abstract class ProvidesOfferModule implements Provider<SurveyStore> {
  /**
   * Provides the SurveyStore built by the module's createSurveyStore(context).
   *
   * @param component The AppModule instance.
   * @param context   The Context passed to the module.
   * @return The SurveyStore returned by the module.
   */
  public static SurveyStore provideOffer(AppModule component, Context context) {
    // Preconditions.checkNotNull rejects a null SurveyStore.
    return Preconditions.checkNotNull(component.createSurveyStore(context));
  }
}
