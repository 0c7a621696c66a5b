package app.di;

import android.content.Context;
import app.di.internal.DoubleCheck;
import app.di.internal.Provider;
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
    // DoubleCheck.checkNotNull rejects a null SurveyStore.
    return DoubleCheck.checkNotNull(component.createSurveyStore(context));
  }
}
