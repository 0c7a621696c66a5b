package app.di;

import android.content.Context;
import app.scanqrcode.ScanQRCodePresenter;

public abstract class PermissionFactory implements T7.c_2 {

    /**
     * Builds a ScanQRCodePresenter from the given context.
     */
    public static ScanQRCodePresenter providePermission(AppModule component, Context context) {
        return (ScanQRCodePresenter) T7.b_2.c(component.createScanQRCodePresenter(context));
    }
}
