package app.di;

import android.content.Context;
import app.settings.SettingsStore;

public abstract class CacheFactory implements dagger.internal.Factory {

    /**
     * Builds a SettingsStore from the given context.
     */
    public static SettingsStore provideCache(AppModule component, Context context) {
        return (SettingsStore) dagger.internal.Preconditions.checkNotNullFromProvides(component.createSettingsStore(context));
    }
}
