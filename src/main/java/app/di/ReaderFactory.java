/*
 * Static provision of a CustomerAlreadyExistsPresenter from
 * AppModule.createCrashReporter(context). A null result throws NullPointerException.
 */
package app.di;

import android.content.Context;
import app.customeralreadyexists.CustomerAlreadyExistsPresenter;

public abstract class ReaderFactory implements dagger.internal.Factory {

    public static CustomerAlreadyExistsPresenter provideReader(AppModule component, Context context) {
        return (CustomerAlreadyExistsPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(component.createCrashReporter(context));
    }
}
