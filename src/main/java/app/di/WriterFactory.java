/*
 * Passes the context to AppModule.createPromotionStore and returns that result.
 * checkNotNullFromProvides throws NullPointerException on null.
 */
package app.di;

import android.content.Context;
import app.settings.changename.ChangeNamePresenter;

public abstract class WriterFactory implements dagger.internal.Factory {

    /**
     * Builds a ChangeNamePresenter from the given context.
     */
    public static ChangeNamePresenter provideWriter(AppModule component, Context context) {
        return (ChangeNamePresenter) dagger.internal.Preconditions.checkNotNullFromProvides(component.createPromotionStore(context));
    }
}
