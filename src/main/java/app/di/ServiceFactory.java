/*
 * Passes the context to AppModule.createPrivacyStore and returns that result.
 * checkNotNullFromProvides throws NullPointerException on null.
 */
package app.di;

import android.content.Context;
import app.nectarpricing.NectarPricingPresenter;

public abstract class ServiceFactory implements dagger.internal.Factory {

    /**
     * Builds a NectarPricingPresenter from the given context.
     */
    public static NectarPricingPresenter provideService(AppModule component, Context context) {
        return (NectarPricingPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(component.createPrivacyStore(context));
    }
}
