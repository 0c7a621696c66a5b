package app.di;

import android.content.Context;
import app.payment.PaymentPresenter;

public abstract class NetworkFactory implements T7.c_2 {

    /**
     * Builds a PaymentPresenter from the given context.
     */
    public static PaymentPresenter provideNetwork(AppModule component, Context context) {
        return (PaymentPresenter) T7.b_2.c(component.createPaymentPresenter(context));
    }
}
