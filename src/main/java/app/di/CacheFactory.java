package app.di;

import android.content.Context;
import app.settings.SettingsStore;

public abstract class CacheFactory implements T7.c_2 {

    /**
     * Builds a SettingsStore from the given context.
     */
    public static SettingsStore provideCache(AppModule component, Context context) {
        return (SettingsStore) T7.b_2.c(component.createSettingsStore(context));
    }
}
