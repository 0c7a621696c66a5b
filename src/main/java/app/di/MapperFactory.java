/*
 * Passes the context to AppModule.createCameraStore and returns the result. Dagger's check throws
 * NullPointerException on null, so this method never returns null.
 */
package app.di;

import android.content.Context;
import app.nectar3.ChangeNectarView;

public abstract class MapperFactory implements dagger.internal.Factory {

    /**
     * Builds a ChangeNectarView from the given context.
     */
    public static ChangeNectarView provideMapper(AppModule component, Context context) {
        return (ChangeNectarView) dagger.internal.Preconditions.checkNotNullFromProvides(component.createCameraStore(context));
    }
}
