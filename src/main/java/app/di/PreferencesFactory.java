package app.di;

import android.content.Context;
import app.prefsscreen.PrefsScreenPresenter;

public abstract class PreferencesFactory implements dagger.internal.Factory {

    /**
     * Builds a PrefsScreenPresenter from the given context.
     */
    public static PrefsScreenPresenter providePreferences(AppModule component, Context context) {
        return (PrefsScreenPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(component.createPrefsScreenPresenter(context));
    }
}
