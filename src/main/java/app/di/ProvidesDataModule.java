package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.tutorial.TutorialCardsPresenter;

/**
 * This class exposes only a static helper, and the caller supplies the Context.
 */
public abstract class ProvidesDataModule implements Provider<TutorialCardsPresenter> {
  /**
   * Provides the TutorialCardsPresenter built by the module's
   * createAnalyticsStore(context).
   *
   * @param component AppModule instance
   * @param context   the Context passed to the module
   * @return the TutorialCardsPresenter returned by the module
   */
  public static TutorialCardsPresenter provideData(AppModule component, Context context) {
    // The presenter comes from createAnalyticsStore, and a null result is rejected.
    return Preconditions.checkNotNull(component.createAnalyticsStore(context));
  }
}
