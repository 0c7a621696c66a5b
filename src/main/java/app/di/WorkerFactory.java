/*
 * Passes the context to AppModule.createProfileStore and returns that result.
 * checkNotNullFromProvides throws NullPointerException on null.
 */
package app.di;

import android.content.Context;
import app.password.ChangePasswordPresenter;

public abstract class WorkerFactory implements dagger.internal.Factory {

    /**
     * Builds a ChangePasswordPresenter from the given context.
     */
    public static ChangePasswordPresenter provideWorker(AppModule component, Context context) {
        return (ChangePasswordPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(component.createProfileStore(context));
    }
}
