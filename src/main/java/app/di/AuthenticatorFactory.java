package app.di;

import android.content.Context;
import app.authscreen.AuthScreenPresenter;

public abstract class AuthenticatorFactory implements T7.c_2 {

    /**
     * Builds an AuthScreenPresenter from the given context.
     */
    public static AuthScreenPresenter provideAuthenticator(AppModule component, Context context) {
        return (AuthScreenPresenter) T7.b_2.c(component.createAuthScreenPresenter(context));
    }
}
