package app.di;

import android.content.Context;
import app.privacy.PrivacyStore;

public abstract class ServiceFactory implements dagger.internal.Factory {

    /**
     * Builds a PrivacyStore from the given context.
     */
    public static PrivacyStore provideService(AppModule component, Context context) {
        return (PrivacyStore) dagger.internal.Preconditions.checkNotNullFromProvides(component.createPrivacyStore(context));
    }
}
