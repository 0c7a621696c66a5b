package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.presentation.injection.ScreenCallbacks;

/**
 * This class exposes only a static helper, and its result comes from createLanguageStore.
 */
public abstract class ProvidesSchedulerModule implements Provider<ScreenCallbacks> {
  public static ScreenCallbacks provideScheduler(AppModule component, Context context) {
    // A null ScreenCallbacks from the module is rejected.
    return Preconditions.checkNotNull(component.createLanguageStore(context));
  }
}
