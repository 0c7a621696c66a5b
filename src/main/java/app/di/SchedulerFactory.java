package app.di;

import android.content.Context;
import app.qrcode.QRCodeGuideContract;

public abstract class SchedulerFactory implements T7.c_2 {

    /**
     * Builds a QRCodeGuideContract from the given context.
     */
    public static QRCodeGuideContract provideScheduler(AppModule component, Context context) {
        return (QRCodeGuideContract) T7.b_2.c(component.createQRCodeGuideContract(context));
    }
}
