/*
 * Static provision that hands the context to AppModule.createFeedbackStore and returns its result.
 * If that result is null, checkNotNullFromProvides throws NullPointerException instead of
 * returning it.
 */
package app.di;

import android.content.Context;
import app.resetpassword.ResetPasswordPresenter;

public abstract class AuthenticatorFactory implements dagger.internal.Factory {

    /**
     * Builds an ResetPasswordPresenter from the given context.
     */
    public static ResetPasswordPresenter provideAuthenticator(AppModule component, Context context) {
        return (ResetPasswordPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(component.createFeedbackStore(context));
    }
}
