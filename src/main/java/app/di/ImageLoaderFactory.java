package app.di;

import android.content.Context;
import app.preferences.PreferencesPresenter;

public abstract class ImageLoaderFactory implements T7.c_2 {

    /**
     * Builds a PreferencesPresenter from the given context.
     */
    public static PreferencesPresenter provideImageLoader(AppModule component, Context context) {
        return (PreferencesPresenter) T7.b_2.c(component.createPreferencesPresenter(context));
    }
}
