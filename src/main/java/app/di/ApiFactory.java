/*
 * Static provision of a BasketPresenter through AppModule.createApiClient, given the context and a
 * DevSettingsProvider (the type EncryptorFactory yields). A null result throws
 * NullPointerException.
 */
package app.di;

import android.content.Context;
import app.mitanex.BasketPresenter;
import app.devsettings.DevSettingsProvider;

public abstract class ApiFactory implements dagger.internal.Factory {

    public static BasketPresenter provideApi(AppModule component, Context context, DevSettingsProvider provider) {
        return (BasketPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(component.createApiClient(context, provider));
    }
}
