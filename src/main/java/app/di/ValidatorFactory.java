package app.di;

import android.content.Context;
import app.contactus.ContactUsPresenter;

public abstract class ValidatorFactory implements T7.c_2 {

    /**
     * Builds a ContactUsPresenter from the given context.
     */
    public static ContactUsPresenter provideValidator(AppModule component, Context context) {
        return (ContactUsPresenter) T7.b_2.c(component.createContactUsPresenter(context));
    }
}
