/*
 * Static provision of a RegisterView from AppModule.createNavigationStore(context). A null result
 * throws NullPointerException.
 */
package app.di;

import android.content.Context;
import app.registration.RegisterView;

public abstract class RouterFactory implements dagger.internal.Factory {

    public static RegisterView provideRouter(AppModule component, Context context) {
        return (RegisterView) dagger.internal.Preconditions.checkNotNullFromProvides(component.createNavigationStore(context));
    }
}
