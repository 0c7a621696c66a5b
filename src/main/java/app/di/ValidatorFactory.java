/*
 * Static provision of a ContactUsPresenter from AppModule.createDeviceStore(context). A null
 * result throws NullPointerException.
 */
package app.di;

import android.content.Context;
import app.contactus.ContactUsPresenter;

public abstract class ValidatorFactory implements dagger.internal.Factory {

    public static ContactUsPresenter provideValidator(AppModule component, Context context) {
        return (ContactUsPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(component.createDeviceStore(context));
    }
}
