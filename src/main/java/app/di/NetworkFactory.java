/*
 * Static provision of a PaymentPresenter from AppModule.createSecureCache(context). A null result
 * throws NullPointerException.
 */
package app.di;

import android.content.Context;
import app.payment.PaymentPresenter;

public abstract class NetworkFactory implements dagger.internal.Factory {

    public static PaymentPresenter provideNetwork(AppModule component, Context context) {
        return (PaymentPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(component.createSecureCache(context));
    }
}
