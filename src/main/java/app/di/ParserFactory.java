/*
 * Static provision of a DetagPresenter from AppModule.createSessionStore(context). A null result
 * throws NullPointerException.
 */
package app.di;

import android.content.Context;
import app.detag.DetagPresenter;

public abstract class ParserFactory implements dagger.internal.Factory {

    public static DetagPresenter provideParser(AppModule component, Context context) {
        return (DetagPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(component.createSessionStore(context));
    }
}
