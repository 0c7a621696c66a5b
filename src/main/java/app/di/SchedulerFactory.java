/*
 * Static provision of a QRCodeGuideContract from AppModule.createOffersStore(context). A null
 * result throws NullPointerException.
 */
package app.di;

import android.content.Context;
import app.qrcode.QRCodeGuideContract;

public abstract class SchedulerFactory implements dagger.internal.Factory {

    public static QRCodeGuideContract provideScheduler(AppModule component, Context context) {
        return (QRCodeGuideContract) dagger.internal.Preconditions.checkNotNullFromProvides(component.createOffersStore(context));
    }
}
