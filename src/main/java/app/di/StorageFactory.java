/*
 * Passes the context to AppModule.createLocalStorage and returns that result.
 * checkNotNullFromProvides throws NullPointerException on null.
 */
package app.di;

import android.content.Context;
import app.jalsatra.JalsaTraPresenter;

public abstract class StorageFactory implements dagger.internal.Factory {

    /**
     * Builds a JalsaTraPresenter from the context.
     */
    public static JalsaTraPresenter provideStorage(AppModule component, Context context) {
        return (JalsaTraPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(component.createLocalStorage(context));
    }
}
