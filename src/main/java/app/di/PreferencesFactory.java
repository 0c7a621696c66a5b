package app.di;

import android.content.Context;
import app.prefsscreen.PrefsScreenPresenter;

public abstract class PreferencesFactory implements T7.c_2 {

    /**
     * Builds a PrefsScreenPresenter from the given context.
     */
    public static PrefsScreenPresenter providePreferences(AppModule component, Context context) {
        return (PrefsScreenPresenter) T7.b_2.c(component.createPrefsScreenPresenter(context));
    }
}
