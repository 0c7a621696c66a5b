package app.di;

import android.content.Context;
import app.customerexists.CustomerAlreadyExistsPresenter;

public abstract class ReaderFactory implements T7.c_2 {

    /**
     * Builds a CustomerAlreadyExistsPresenter from the given context.
     */
    public static CustomerAlreadyExistsPresenter provideReader(AppModule component, Context context) {
        return (CustomerAlreadyExistsPresenter) T7.b_2.c(component.createCustomerAlreadyExistsPresenter(context));
    }
}
