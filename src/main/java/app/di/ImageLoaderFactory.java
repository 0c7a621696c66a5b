/*
 * Static provision of a PreferencesPresenter via AppModule.createSettingsStore(context), the same
 * call CacheFactory and PreferencesFactory make. A null result throws NullPointerException.
 */
package app.di;

import android.content.Context;
import app.preferences.PreferencesPresenter;

public abstract class ImageLoaderFactory implements dagger.internal.Factory {

    public static PreferencesPresenter provideImageLoader(AppModule component, Context context) {
        return (PreferencesPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(component.createSettingsStore(context));
    }
}
