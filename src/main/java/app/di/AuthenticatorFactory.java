package app.di;

import android.content.Context;
import app.authscreen.AuthScreenPresenter;

public abstract class AuthenticatorFactory implements dagger.internal.Factory {

    /**
     * Builds an AuthScreenPresenter from the given context.
     */
    public static AuthScreenPresenter provideAuthenticator(AppModule component, Context context) {
        return (AuthScreenPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(component.createAuthScreenPresenter(context));
    }
}
