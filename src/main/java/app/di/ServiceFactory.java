package app.di;

import android.content.Context;
import app.privacy.PrivacyStore;

public abstract class ServiceFactory implements T7.c_2 {

    /**
     * Builds a PrivacyStore from the given context.
     */
    public static PrivacyStore provideService(AppModule component, Context context) {
        return (PrivacyStore) T7.b_2.c(component.createPrivacyStore(context));
    }
}
